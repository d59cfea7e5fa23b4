/*
 * Decodes an information field of exactly 84 bits (20 plus 64) into text. A compressed GTIN is
 * read from bit 8, a 20-bit weight from bit 48, and a 16-bit date from bit 68. The weight split
 * and the date are written as parenthesised AI groups using the prefix and aiString given to the
 * constructor.
 */
package com.altato;

final class DateFieldDecoder extends CompressedWeightDecoder {

  // These are used to manufacture data for special case places
  private final String aiString;
  private final String prefix;

  DateFieldDecoder(BitWriter information,
                   String prefix,
                   String aiString) {
    super(information);
    this.aiString = aiString;
    this.prefix = prefix;
  }

  @Override
  public String getInformation() throws NotFoundException {
    // Any other length throws NotFoundException, so the fixed offsets below never read outside the
    // bits.
    if (getInformationBits().getSize() != 20 + 64) {
      throw NotFoundException.getNotFoundInstance();
    }

    StringBuilder buff = new StringBuilder();

    encodeCompressedGtin(buff, 8);

    encodeCompressedWeight(buff, 20 + 28, 20);

    appendDateField(buff, 20 + 48);

    return buff.toString();
  }

  private void appendDateField(StringBuilder buff, int currentPos) {
    int dateField = getGeneralDecoder().extractNumericValue(currentPos, 16);
    // 38400 equals 100 × 12 × 32, which would decode to year 100, outside two digits; the date
    // group is left out for this value. Example of a real date: 3363 gives day 3363 % 32 = 3, then
    // 105 % 12 + 1 = month 10, then 105 / 12 = year 8, written as "081003".
    if (dateField == 38400) {
      return;
    }
    buff.append('(');
    buff.append(aiString);
    buff.append(')');
    int day = dateField % 32;
    dateField /= 32;
    int month = dateField % 12 + 1;
    dateField /= 12;
    int year = dateField;
    // Each part below 10 gets a leading '0', so the date is always six digits YYMMDD.
    if ((year / 10) == 0) {
      buff.append('0');
    }
    buff.append(year);
    if ((month / 10) == 0) {
      buff.append('0');
    }
    buff.append(month);
    if ((day / 10) == 0) {
      buff.append('0');
    }
    buff.append(day);
  }

  @Override
  protected void appendAmount(StringBuilder buff, int amountInt) {
    buff.append('(');
    buff.append(prefix);
    // Worked example: amountInt 312345 appends prefix followed by "3" inside parentheses, and
    // amountRemainder returns 12345.
    buff.append(amountInt / 100000);
    buff.append(')');
  }

  @Override
  protected int amountRemainder(int amountInt) {
    return amountInt % 100000;
  }

}
