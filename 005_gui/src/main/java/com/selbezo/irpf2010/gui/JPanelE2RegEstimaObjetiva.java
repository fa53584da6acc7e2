package com.selbezo.irpf2010.gui;

/**
 * Apartado E2, rendimientos de actividades económicas en estimación objetiva: un registro de
 * "E2REGESTOBJ/DATO" por actividad. Los lanzadores abren los datos de la actividad (JDlgMIRA01,
 * 02, 03 y 06), la información de nuevas actividades y los módulos VMOD04/VMOD05; los totales
 * 168 a 170 los escribe CalculosE1.calculosEmpleo.
 */
public final class JPanelE2RegEstimaObjetiva extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelE2RegEstimaObjetiva() {
		super("Estimación objetiva@JPanelE2RegEstimaObjetiva", "E2.",
				"Rendimientos de actividades económicas en estimación objetiva", "Página 6",
				"E2REGESTOBJ/DATO", 10, "Actividad");
		caja("Actividad");
		filas(new String[][] {
			{"Epígrafe IAE", "", "#E4AEP"},
			{"Código de la actividad", "", "IDIAE"},
			{"Tipo de actividad", "", "E4AT"},
			{"Información relativa a la actividad", "", "*TM0"},
			{"Personal asalariado y días de ejercicio", "", "*RL0"},
			{"Incremento de plantilla", "", "*IP0"},
			{"Vehículos y locales", "", "*NV0"},
			{"Nuevas actividades: año de inicio", "", "*IN1"}});
		caja("Módulos");
		filas(new String[][] {
			{"Módulo 1 / módulo 2", "", "VMOD01", "", "VMOD02"},
			{"Módulo 3", "", "VMOD03"},
			{"Módulo 4 (capacidad, mesas, días)", "", "*VMOD04"},
			{"Módulo 5 (personal asalariado)", "", "*VMOD05"},
			{"Módulo 6 / módulo 7", "", "VMOD06", "", "VMOD07"},
			{"Módulo 8", "", "VMOD08"}});
		caja("Rendimiento");
		filas(new String[][] {
			{"Rendimiento neto previo", "", "E4AA"},
			{"Minoraciones", "", "E4AB"},
			{"Rendimiento neto minorado", "", "E4AK"},
			{"Rendimiento neto de módulos", "", "E4AL"},
			{"Índices correctores", "", "E4AM"},
			{"Rendimiento neto de la actividad", "", "E4AR"}});
		caja("Total de actividades en estimación objetiva");
		filas(new String[][] {
			{"Suma de rendimientos netos", "168", "T168"},
			{"Reducción por mantenimiento o creación de empleo", "169", "T169"},
			{"Rendimiento neto reducido total", "170", "T170"}});
		registrarRegistros();
	}
}
