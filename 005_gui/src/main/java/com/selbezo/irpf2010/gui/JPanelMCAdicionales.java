package com.selbezo.irpf2010.gui;

/**
 * Apartado M: reparto del mínimo personal y familiar entre la base liquidable general y la del
 * ahorro (CalculosM), con las rentas exentas con progresividad que lo limitan, y los datos
 * adicionales de la parte JPanelMCAdicionales2 (casillas 688 y 682).
 */
public final class JPanelMCAdicionales extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	private final JPanelMCAdicionales2 jPanelAdicionales;

	public JPanelMCAdicionales() {
		super("Adecuación del mínimo personal y familiar y datos adicionales@JPanelMCAdicionales", "M.",
				"Datos adicionales para la determinación de la cuota", "Página 12 (IV)");
		caja("Rentas exentas con progresividad");
		filas(new String[][] {
			{"Rentas exentas con progresividad que se suman a la base liquidable general", "687", "T687"},
			{"Rentas exentas con progresividad que se suman a la base liquidable del ahorro", "686", "T686"}});
		caja("Mínimo personal y familiar aplicado");
		filas(new String[][] {
			{"", "Estatal", null, "Autonómico", null},
			{"Parte del mínimo que se aplica a la base liquidable general", "", "MBGRAL", "", "MBGRALAU"},
			{"Parte del mínimo que se aplica a la base liquidable del ahorro", "", "MBAHO", "", "MBAHOAU"}});
		// Kept in a field so that cargar can reach it.
		jPanelAdicionales = new JPanelMCAdicionales2();
		parte(jPanelAdicionales);
		registrar();
	}

	/** La parte de datos adicionales pone antes sus estados (ocultos en la conjunta). */
	@Override
	public boolean cargar() {
		// The part loads before super.cargar, unlike the parts of JPanelPag2Salida and
		// JPanelPrimerDeclarante. Only this page's result is returned.
		jPanelAdicionales.cargar();
		return super.cargar();
	}
}
