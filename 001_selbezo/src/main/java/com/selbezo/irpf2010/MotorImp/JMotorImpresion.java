package com.selbezo.irpf2010.MotorImp;

/**
 * Motor de impresión de la declaración. Junto a esta clase están las plantillas de página de los
 * impresos, como errores.pdf, la página sobre la que se imprime la lista de errores
 * (JMotorImpresion.class.getResource("errores.pdf")); la declaración la imprime Pdf100.
 */
public class JMotorImpresion {
}
