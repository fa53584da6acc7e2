package com.selbezo.irpf2010.gui;

/**
 * Apartado J: base liquidable general. CalculosJ aplica las reducciones en orden sin que superen
 * la base; el lanzador 616 recoge las cuotas a partidos políticos (JDlg1Importe) y el 619 la
 * compensación de bases liquidables negativas de años anteriores por contribuyente.
 */
public final class JPanelJGAGeneral extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	public JPanelJGAGeneral() {
		super("Base liquidable general@JPanelJGAGeneral", "J.",
				"Base liquidable general y base liquidable del ahorro", "Página 12 (I)");
		caja("Base liquidable general");
		// The rows keep the form's order: reductions 610 to 617, base 618, then compensation 619
		// leading to 620. The '*' rows (616, 619) are the launchers named in the class comment.
		filas(new String[][] {
			{"Base imponible general", "455", "BIGRALJ"},
			{"Reducción por tributación conjunta", "610", "T610"},
			{"Reducción por aportaciones y contribuciones a sistemas de previsión social", "611", "T611"},
			{"Reducción por aportaciones a sistemas de previsión social del cónyuge", "612", "T612"},
			{"Reducción por aportaciones a sistemas de previsión social de personas con discapacidad", "613", "T613"},
			{"Reducción por aportaciones a patrimonios protegidos de personas con discapacidad", "614", "T614"},
			{"Reducción por pensiones compensatorias y anualidades por alimentos", "615", "T615"},
			{"Reducción por cuotas de afiliación y aportaciones a partidos políticos", "616", "*T616"},
			{"Reducción por aportaciones a la mutualidad de deportistas profesionales", "617", "T617"},
			{"Base liquidable general", "618", "BLGRAL"},
			{"Compensación de bases liquidables generales negativas de 2006 a 2009", "619", "*T619"},
			{"Base liquidable general sometida a gravamen", "620", "BLGGRAV"}});
		registrar();
	}
}
