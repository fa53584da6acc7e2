/*
 * Builds the Anexo A.2 page for investment incentive deductions and adds nothing beyond layout.
 * The constructor stacks, in this order, one box of carried-over balances, the declarant's Canary
 * Islands reserve row, the spouse part, a joint-taxation box and the state/regional split. Each
 * box or part takes the next page row, because caja and parte share one row counter. filas always
 * writes into the box opened last, so the order of calls fixes where every field appears. Field
 * names are the motor's partidas, and registrar hooks them up at the end.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.irpf2010.gui.Dialogos.JDlgResInvCan04c;

/**
 * Anexo A.2: deducciones por incentivos y estímulos a la inversión empresarial de ejercicios
 * anteriores. Cada fila tiene el saldo pendiente (lanzador que abre su diálogo de saldos: régimen
 * general JDlgACRegEsp2, tecnologías de la información JDlgACGtoTecInf, el resto JDlgACSalPen04),
 * lo aplicado y lo que queda pendiente, que escribe CalculosAnxA2. Debajo, los límites que
 * CalculosAnxA2 obtiene para la deducción por dotaciones a la Reserva para Inversiones en Canarias
 * de 2010 (M2410S); la columna del cónyuge es la parte JDlgResInvCan04c.
 */
public final class JPanelAnxA2Empresarial extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	/** Sufijo de la dotación de 2010 en la Reserva para Inversiones en Canarias. */
	private static final String RESERVA_2010 = "M2410S";

	public JPanelAnxA2Empresarial() {
		super("Deducciones por incentivos y estímulos a la inversión empresarial@JPanelAnxA2Empresarial", "",
				"Deducciones por incentivos y estímulos a la inversión empresarial", "Anexo A.2");
		caja("Deducciones de ejercicios anteriores (saldos pendientes de aplicar)");
		// The first row has null partidas, so it becomes three centred headers, each spanning two
		// grid columns. In each later row, only the balance partida has the '*' prefix. That makes
		// it a launcher named without the star, for example M21RGS, while the applied and pending
		// partidas stay plain amount fields. Every casilla string is empty, so no row shows a
		// boxed number.
		filas(new String[][] {
			{"Modalidad", "Saldo pendiente", null, "Aplicado en esta declaración", null, "Pendiente de aplicación", null},
			{"Régimen general de deducciones de la Ley del Impuesto sobre Sociedades", "", "*M21RGS", "", "M21RGA", "", "M21RGP"},
			{"Regímenes especiales", "", "*M21RES", "", "M21REA", "", "M21REP"},
			{"Actividades de investigación y desarrollo e innovación tecnológica (art. 35 de la LIS)", "", "*M21ICS", "", "M21ICA", "", "M21ICP"},
			{"Fomento de las tecnologías de la información y de la comunicación (art. 36 de la LIS)", "", "*M21TIS", "", "M21TIA", "", "M21TIP"},
			{"Actividades de exportación (art. 37 de la LIS)", "", "*M21AES", "", "M21AEA", "", "M21AEP"},
			{"Inversiones o gastos a que se refiere el artículo 38 de la LIS", "", "*M21A38S", "", "M21A38A", "", "M21A38P"},
			{"Inversiones medioambientales (art. 39 de la LIS)", "", "*M21MAS", "", "M21MAA", "", "M21MAP"},
			{"Gastos de formación profesional (art. 40 de la LIS)", "", "*M21FPS", "", "M21FPA", "", "M21FPP"},
			{"Creación de empleo para trabajadores minusválidos (art. 41 de la LIS)", "", "*M21CES", "", "M21CEA", "", "M21CEP"},
			{"Contribuciones empresariales y aportaciones a que se refiere el artículo 43 de la LIS", "", "*M21PPS", "", "M21PPA", "", "M21PPP"},
			{"Acontecimientos de excepcional interés público (clave A11)", "", "*M21A11S", "", "M21A11A", "", "M21A11P"},
			{"Acontecimientos de excepcional interés público (clave BW)", "", "*M21BWS", "", "M21BWA", "", "M21BWP"},
			{"Acontecimientos de excepcional interés público (clave CA)", "", "*M21CAS", "", "M21CAA", "", "M21CAP"},
			{"Acontecimientos de excepcional interés público (clave RH)", "", "*M21RHS", "", "M21RHA", "", "M21RHP"},
			{"Acontecimientos de excepcional interés público (clave BI)", "", "*M21BIS", "", "M21BIA", "", "M21BIP"},
			{"Acontecimientos de excepcional interés público (clave LO)", "", "*M21LOS", "", "M21LOA", "", "M21LOP"},
			{"Acontecimientos de excepcional interés público (clave AX)", "", "*M21AXS", "", "M21AXA", "", "M21AXP"},
			{"Acontecimientos de excepcional interés público (clave ST)", "", "*M21STS", "", "M21STA", "", "M21STP"},
			{"Acontecimientos de excepcional interés público (clave CJ)", "", "*M21CJS", "", "M21CJA", "", "M21CJP"},
			{"Acontecimientos de excepcional interés público (clave AZ)", "", "*M21AZS", "", "M21AZA", "", "M21AZP"},
			{"Acontecimientos de excepcional interés público (clave HR)", "", "*M21HRS", "", "M21HRA", "", "M21HRP"},
			{"Acontecimientos de excepcional interés público (clave CB)", "", "*M21CBS", "", "M21CBA", "", "M21CBP"},
			{"Acontecimientos de excepcional interés público (clave ME)", "", "*M21MES", "", "M21MEA", "", "M21MEP"},
			{"Acontecimientos de excepcional interés público (clave AJ)", "", "*M21AJS", "", "M21AJA", "", "M21AJP"},
			{"Acontecimientos de excepcional interés público (clave JM)", "", "*M21JMS", "", "M21JMA", "", "M21JMP"},
			{"Acontecimientos de excepcional interés público (clave MF)", "", "*M21MFS", "", "M21MFA", "", "M21MFP"},
			{"Acontecimientos de excepcional interés público (clave DE)", "", "*M21DES", "", "M21DEA", "", "M21DEP"},
			{"Acontecimientos de excepcional interés público (clave GL)", "", "*M21GLS", "", "M21GLA", "", "M21GLP"},
			{"Acontecimientos de excepcional interés público (clave 90)", "", "*M2190S", "", "M2190A", "", "M2190P"}});
		caja("Deducción por dotaciones a la Reserva para Inversiones en Canarias (2010)");
		// The Declarante row places TMGDM2410S, DTDM2410S and LDDM2410S in columns 2, 4 and 6,
		// under the three headers.
		filas(new String[][] {
			{"", "Tipo medio de gravamen", null, "Deducción teórica", null, "Límite de deducción", null},
			{"Declarante", "", "TMGDM2410S", "", "DTDM2410S", "", "LDDM2410S"}});
		// A fresh part is created for each page. The reserve suffix is given to it through the
		// helper before parte places it between the declarant box and the joint box.
		JDlgResInvCan04c conyuge = new JDlgResInvCan04c();
		AEATHerramientas.annadirSufijo(conyuge, RESERVA_2010);
		parte(conyuge);
		// A new box must be opened here. Without it, the next filas call would add rows to the
		// Declarante box, which sits above the spouse part.
		caja("Deducción por dotaciones a la Reserva para Inversiones en Canarias (2010): tributación conjunta");
		// Empty partidas leave cells blank. For the Unidad familiar row, i=1 puts TMGOM2410S in
		// column 2, and i=3 and i=5 are skipped. Each spouse row does the reverse: it skips the
		// rate and fills the theoretical deduction and the limit.
		filas(new String[][] {
			{"", "Tipo medio de gravamen", null, "Deducción teórica", null, "Límite de deducción", null},
			{"Unidad familiar", "", "TMGOM2410S", "", "", "", ""},
			{"Primer cónyuge", "", "", "", "DT01M2410S", "", "LD01M2410S"},
			{"Segundo cónyuge", "", "", "", "DT02M2410S", "", "LD02M2410S"}});
		caja("Importe de la deducción por dotaciones a la Reserva para Inversiones en Canarias");
		// The header nulls label the two columns, so DED5E and DED5A appear under Parte estatal
		// and Parte autonómica.
		filas(new String[][] {
			{"", "Parte estatal", null, "Parte autonómica", null},
			{"Deducción", "", "DED5E", "", "DED5A"}});
		// This is called only after every box and the spouse part are on the page, so help topics,
		// documents, listeners and the component list are applied to the finished layout.
		registrar();
	}
}
