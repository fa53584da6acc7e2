package com.selbezo.componentes;

/**
 * Comprobación de la referencia catastral de un inmueble: 20 caracteres, los dos últimos son los
 * caracteres de control de los catorce primeros junto con los cuatro siguientes.
 */
public final class ReferenciaCatastral {

  /**
   * One weight per character of each 11-character string control() receives: 7 position characters
   * plus the 4 at 14-17.
   */
  private static final int[] PESOS = { 13, 15, 12, 5, 4, 17, 9, 21, 3, 7, 1 };

  private static final String LETRAS_CONTROL = "MQWERTYUIOPASDFGHJKLBZX";

  private static final String ALFABETO = "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ";

  private ReferenciaCatastral() {
  }

  public static boolean esCorrectaReferenciaCatastral(String referencia) {
    if (referencia == null) {
      return false;
    }
    String r = referencia.trim().toUpperCase();
    if (r.length() != 20 || !r.matches("[0-9A-ZÑ]{14}[0-9]{4}[A-Z]{2}")) {
      return false;
    }
    String cargo = r.substring(14, 18);
    // Character 18 checks characters 0-6 plus 14-17, and character 19 checks 7-13 plus 14-17.
    return r.charAt(18) == control(r.substring(0, 7) + cargo) && r.charAt(19) == control(r.substring(7, 14) + cargo);
  }

  private static char control(String s) {
    int suma = 0;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Digits count their value and letters their 1-based place in ALFABETO: A is 1, Ñ is 15.
      int v = Character.isDigit(c) ? c - '0' : ALFABETO.indexOf(c) + 1;
      suma += PESOS[i] * v;
    }
    // The sum is never negative, so the remainder 0-22 picks one of the 23 letters.
    return LETRAS_CONTROL.charAt(suma % 23);
  }
}
