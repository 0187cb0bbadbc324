/*
 * Turns text, digit strings and raw bytes into PDF417-style codeword values and appends them as
 * chars to a caller's StringBuilder. Text compaction maps each character to a value 0–29 in one of
 * four sub-modes (0 upper, 1 lower, 2 mixed, otherwise punctuation), inserting switch values where
 * needed, then packs pairs of values into codewords. Numeric compaction converts up to 44 digits
 * at a time to base 900, and byte compaction packs 6 bytes into 5 base-900 codewords. The reverse
 * index tables are filled by the static initializer when the class loads, before any method can
 * read them.
 */
package app.pdf417.encode;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Pdf417TextEncoder
{
  /**
   * A character's position in each 30-entry table is its sub-mode value. Entries of 0 mark slots
   * with no character and are skipped when the index is built.
   */
  public static final byte[] mixedTable = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '&', '\r', '\t', ',', ':', '#', '-', '.', '$', '/', '+', '%', '*', '=', '^', 0, ' ', 0, 0, 0};
  public static final byte[] punctuationTable = {';', '<', '>', '@', '[', '\\', ']', '_', '`', '~', '!', '\r', '\t', ',', ':', '\n', '-', '.', '$', '/', '"', '|', '*', '(', ')', '?', '{', '}', '\'', 0};
  /**
   * These are reverse lookups indexed by character code; each holds that character's table
   * position, or -1 when it has none. Callers must pass chars below 128, since higher values index
   * past the array.
   */
  public static final byte[] mixedIndex = new byte[128];
  public static final byte[] punctuationIndex = new byte[128];

  public static final java.nio.charset.Charset charset = StandardCharsets.ISO_8859_1;

  static
  {
    Arrays.fill(mixedIndex, (byte)-1);
    for(int i = 0; i < mixedTable.length; i++)
    {
      int v = mixedTable[i];
      if(v > 0)
        mixedIndex[v] = (byte)i;
    }
    Arrays.fill(punctuationIndex, (byte)-1);
    for(int i = 0; i < punctuationTable.length; i++)
    {

      int v = punctuationTable[i];
      if(v > 0)
        punctuationIndex[v] = (byte)i;
    }
  }

  /**
   * Text-compacts inLen characters of message, starting in the given sub-mode.
   *
   * @param message the message
   * @param inStart the start offset in message.
   * @param inLen   the number of characters to encode.
   * @param sb      sb/result
   * @param subMode the sub-mode to start in
   * @return the sub-mode at the end
   */
  public static int textCompaction(CharSequence message, final int inStart, final int inLen, final StringBuilder sb, int subMode)
  {
    // idx counts the characters consumed. A `continue` after a mode switch handles the same
    // character again in the new sub-mode without advancing idx.
    int idx = 0;
    char c;
    final StringBuilder temp = new StringBuilder(inLen);
    while(true)
    {
      switch(subMode)
      {
        default:
        { // Punctuation
          // A character missing from the punctuation table emits 29, sets the sub-mode to upper,
          // and is retried there.
          if(punctuationIndex[(c = message.charAt(inStart + idx))] == -1)
          {
            temp.append((char)29);
            subMode = 0;
            continue;
          }
          temp.append((char)punctuationIndex[c]);
          break;
        }
        case 2:
        { // Mixed
          // In mixed mode, 28 latches to upper and 27 latches to lower. 25 latches to punctuation
          // when the following character is also in the punctuation table; otherwise 29 plus the
          // punctuation value is emitted and the mode stays mixed.
          if(isMixedChar(c = message.charAt(inStart + idx)))
            temp.append((char)mixedIndex[c]);
          else if(isUpperChar(c))
          { // Upper
            temp.append((char)28);
            subMode = 0;
            continue;
          }
          else if(isLowerChar(c))
          { // Lower
            temp.append((char)27);
            subMode = 1;
            continue;
          }
          else if(inStart + idx + 1 < inLen && punctuationIndex[message.charAt(inStart + idx + 1)] != -1)
          { // punctuation
            subMode = 3;
            temp.append((char)25);
            continue;
          }
          else
          {
            temp.append((char)29);
            temp.append((char)punctuationIndex[c]);
          }
          break;
        }
        case 1:
        {
          // In lower mode, a space is 26 and letters map 'a'..'z' to 0..25. An upper-case letter
          // is emitted as 27 plus its value without changing the mode, 28 latches to mixed, and
          // any other character gets 29 plus its punctuation value.
          if(isLowerChar(c = message.charAt(inStart + idx)))
          {
            if(c == ' ')
              temp.append((char)26);
            else
              temp.append((char)(c - 97));
          }
          else if(isUpperChar(c))
          { // Upper
            temp.append((char)27);
            temp.append((char)(c - 65));
          }
          else if(isMixedChar(c))
          { // Mixed
            temp.append((char)28);
            subMode = 2;
            continue;
          }
          else
          {
            temp.append((char)29);
            temp.append((char)punctuationIndex[c]);
          }
          break;
        }
        case 0: // Upper
        {
          // In upper mode, a space is 26 and 'A'..'Z' map to 0..25. 27 latches to lower, 28
          // latches to mixed, and other characters get 29 plus their punctuation value while the
          // mode stays upper.
          if(isUpperChar(c = message.charAt(inStart + idx)))
          {
            if(c == ' ')
              temp.append((char)26);
            else
              temp.append((char)(c - 65));
          }
          else if(isLowerChar(c))
          { // Lower
            temp.append((char)27);
            subMode = 1;
            continue;
          }
          else if(isMixedChar(c))
          { // Mixed
            temp.append((char)28);
            subMode = 2;
            continue;
          }
          else
          {
            temp.append((char)29);
            temp.append((char)punctuationIndex[c]);
          }
          break;
        }
      }
      idx++;
      // The check comes after the first character, so the loop body runs once even when inLen is
      // 0.
      if(idx >= inLen)
        break;
    }
    // Two sub-mode values make one codeword (30 * first + second); an odd tail is padded with 29.
    final int length = temp.length();
    // c1 keeps the even-position value until its partner arrives. For example, the values 1 and 2
    // give 30*1+2 = 32.
    char c1 = 0;
    for(int i = 0; i < length; ++i)
    {
      final boolean odd = (i % 2 != 0);
      if(odd)
      {
        c1 = (char)((30 * c1) + temp.charAt(i));
        sb.append(c1);
      }
      else
        c1 = temp.charAt(i);
    }
    // For example, a lone trailing value 4 becomes 30*4+29 = 149.
    if(length % 2 != 0)
      sb.append((char)((30 * c1) + 29));
    // The final sub-mode is returned so the next call can start in it. One-character shifts never
    // change it.
    return subMode;
  }

  /**
   * @param value  the text
   * @param start  the start offset in text
   * @param length the length
   * @param sb     the result
   */
  public static void numericCompaction(final String value, int start, final int length, final StringBuilder sb)
  {
    int count = 0;
    final StringBuilder group = new StringBuilder(1 + length / 3);
    final java.math.BigInteger _900 = java.math.BigInteger.valueOf(900);
    while(count < length)
    {
      group.setLength(0);
      // Digits are converted in chunks of at most 44. For example, 50 digits give a chunk of 44
      // and then a chunk of 6.
      final int len = Math.min(44, length - count);
      final String work = value.substring(start + count, start + count + len);
      // The leading "1" keeps leading zeros from being lost. For example, "007" becomes 1007,
      // which yields the codewords 1 and 107. value must hold only digits in this range, or the
      // BigInteger parse throws.
      java.math.BigInteger c = new java.math.BigInteger("1" + work);
      do
      {
        // Remainders come out least significant first, so the reverse loop below appends the most
        // significant first.
        group.append((char)c.mod(_900).intValue());
        c = c.divide(_900);
      }
      while(!c.equals(java.math.BigInteger.ZERO));
      for(int i = group.length(); --i >= 0;)
        sb.append(group.charAt(i));
      count += len;
    }
  }

  /**
   * Packs every 6 bytes into 5 base-900 codewords; the remaining bytes are appended one per codeword.
   */
  public static void byteCompaction(final byte[] in, final int inStart, final int inLen, final int codeWord, final StringBuilder sb)
  {
    long d;
    char[] chars;
    // Picks the starting codeword: 913 for a single byte when codeWord is 0, 924 when the length
    // is a multiple of 6 (including 0), and 901 otherwise.
    if(inLen == 1 && codeWord == 0)
      sb.append((char)913);
    else
      if(inLen % 6 == 0)
        sb.append((char)924);
      else
        sb.append((char)901);
    int idx = inStart;
    if(inLen >= 6)
    {
      chars = new char[5];
      while(true)
      {
        if(inStart + inLen - idx < 6)
          break;
        d = 0;
        // Six bytes form a 48-bit big-endian value, which fits in a long. The & 0xff stops sign
        // extension, so the byte -1 becomes 255.
        for(int j = 0; j < 6; j++)
          d = (d << 8) + (in[idx + j] & 0xff);
        // Five base-900 digits are enough, because 900^5 (about 5.9e14) is larger than 2^48 (about
        // 2.8e14).
        for(int j = 0; j < 5; j++)
        {
          chars[j] = (char)(d % 900);
          d /= 900;
        }
        for(int j = chars.length - 1; j >= 0; --j)
          sb.append(chars[j]);
        idx += 6;
      }
    }
    // Fewer than 6 bytes remain here, and each one becomes its own codeword with a value from 0 to
    // 255.
    for(; idx < inStart + inLen; ++idx)
      sb.append((char)(in[idx] & 0xff));
  }

  public static boolean isDigit(final char ch)
  {
    return ch >= '0' && ch <= '9';
  }

  public static boolean isMixedChar(char ch)
  {
    return mixedIndex[ch] != -1;
  }

  public static boolean isLowerChar(char ch)
  {
    // A space counts as both lower and upper, so it never forces a switch out of either mode.
    return ch == ' ' || ch >= 'a' && ch <= 'z';
  }

  public static boolean isUpperChar(char ch)
  {
    return ch == ' ' || ch >= 'A' && ch <= 'Z';
  }
}
