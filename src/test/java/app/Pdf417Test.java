/*
 * Unit tests that pin the exact codeword output of the PDF417 text, numeric and byte compaction
 * routines, and how Polynomial normalises coefficients over the PDF417 field. The encoders append
 * codewords as chars to one shared StringBuilder, which assertCodewords renders and then clears.
 */
package app;

import static org.junit.Assert.*;

import com.google.zxing.pdf417.decoder.ec.ModulusGF;

import org.junit.Test;

import app.ecc.poly.Polynomial;
import app.pdf417.encode.Pdf417TextEncoder;

public class Pdf417Test
{
  private final StringBuilder sb = new StringBuilder();

  private void assertCodewords(String expected)
  {
    // Prints each char's numeric value, separated by spaces: chars 27 and 58 become "27 58".
    assertEquals(expected, sb.chars().collect(StringBuilder::new, (s, c) -> s.append(c).append(' '), StringBuilder::append).toString().trim());
    // Clearing the builder lets the next encoder call in the same test start empty.
    sb.setLength(0);
  }

  @Test
  public void textCompactionCrossesTheSubModes()
  {
    // Both the returned value and the four codewords for five mixed characters are pinned, so a
    // change in sub-mode switching fails here.
    assertEquals(3, Pdf417TextEncoder.textCompaction("Ab1;;", 0, 5, sb, 0));
    assertCodewords("27 58 55 0");
  }

  @Test
  public void numericCompactionIsBase900()
  {
    Pdf417TextEncoder.numericCompaction("000213298174000", 0, 15, sb);
    // Fifteen digits, leading zeros included, must yield exactly these six codewords.
    assertCodewords("1 624 434 632 282 200");
  }

  @Test
  public void byteCompactionPacksSixBytesInFiveCodewords()
  {
    Pdf417TextEncoder.byteCompaction("alcool!".getBytes(), 0, 6, 0, sb);
    assertCodewords("924 163 238 432 766 244");
    // With seven bytes the leading codeword changes, and the leftover byte follows on its own
    // after the five packed codewords.
    Pdf417TextEncoder.byteCompaction("alcool!".getBytes(), 0, 7, 0, sb);
    assertCodewords("901 163 238 432 766 244 33");
  }

  @Test
  public void polynomialDropsLeadingZeros()
  {
    Polynomial polynomial = new Polynomial(ModulusGF.PDF417_GF, new int[]{0, 3, 0, 1});
    assertArrayEquals(new int[]{3, 0, 1}, polynomial.coefficients);
    assertEquals("3x^2 + 1", polynomial.toString());
    // An all-zero input collapses to the single coefficient 0 rather than an empty array.
    assertArrayEquals(new int[]{0}, new Polynomial(ModulusGF.PDF417_GF, new int[]{0, 0}).coefficients);
  }
}
