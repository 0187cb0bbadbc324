/*
 * Holds polynomial coefficients, highest degree first, and prints them as readable algebra such as
 * "3x^2 - 1". The constructor strips leading zeros so that the array length minus one is the
 * degree.
 */
package app.ecc.poly;

import com.google.zxing.pdf417.decoder.ec.ModulusGF;

public final class Polynomial
{
  public final int[] coefficients;
  public Polynomial(final ModulusGF field, final int[] coefficients)
  {
    // An empty array has no degree at all, so it is rejected before any indexing.
    if(coefficients.length == 0)
      throw new IllegalArgumentException();
    final int coefficientsLength = coefficients.length;
    // For example, {0,0,3,1} becomes {3,1} and {0,0} becomes {0}. An array with no leading zero is
    // stored as the same array object, with no copy.
    if(coefficientsLength > 1 && coefficients[0] == 0)
    {
      int firstNonZero = 1;
      for(; firstNonZero < coefficientsLength; firstNonZero++)
        if(coefficients[firstNonZero] != 0)
          break;
      if(firstNonZero == coefficientsLength)
        this.coefficients = new int[]{0};
      else
      {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
      }
    }
    else
      this.coefficients = coefficients;
  }
  @Override
  public String toString()
  {
    final StringBuilder result = new StringBuilder(8 * (this.coefficients.length - 1));
    // degree runs from length-1 down to 0, and index (length-1)-degree reads from the front. For
    // {3,0,-1} this gives "3x^2", skips the zero, then gives " - 1".
    for(int degree = this.coefficients.length, coefficient; --degree >= 0;)
    {
      if((coefficient = this.coefficients[(this.coefficients.length - 1) - degree]) != 0)
      {
        if(coefficient < 0)
        {
          result.append(" - ");
          coefficient = -coefficient;
        }
        else
          if(result.length() > 0)
            result.append(" + ");
        // A coefficient of 1 is printed only for the constant term, so the output shows "x" rather
        // than "1x".
        if(degree == 0 || coefficient != 1)
          result.append(coefficient);
        if(degree != 0)
          if(degree == 1)
            result.append('x');
          else
            result.append("x^").append(degree);
      }
    }
    return result.toString();
  }
}
