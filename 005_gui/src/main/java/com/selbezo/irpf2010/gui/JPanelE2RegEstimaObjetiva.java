package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Apartado E2, rendimientos de actividades económicas en estimación objetiva: un registro de
 * "E2REGESTOBJ/DATO" por actividad. Los lanzadores abren los datos de la actividad (JDlgMIRA01,
 * 02, 03 y 06), la información de nuevas actividades y los módulos VMOD04/VMOD05; las unidades
 * de cada módulo se escriben en UMOD01 a UMOD07, junto a su rendimiento por unidad (VMOD01 a
 * VMOD07, de las reglas); los totales 168 a 170 los escribe CalculosE1.calculosEmpleo. Las
 * ventanas de los módulos abren el registro
 * de módulos de la actividad (subtabla MODULOOBJ), el que recorre la comprobación de la
 * declaración.
 */
public final class JPanelE2RegEstimaObjetiva extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelE2RegEstimaObjetiva() {
		super("Estimación objetiva@JPanelE2RegEstimaObjetiva", "E2.",
				"Rendimientos de actividades económicas en estimación objetiva", "Página 6",
				"E2REGESTOBJ/DATO", 10, "Actividad");
		caja("Actividad");
		// Every field prefixed "*" here is a launcher that opens an activity data window. E4AEP
		// and IDIAE are plain entries.
		filas(new String[][] {
			{"Epígrafe IAE", "", "#E4AEP"},
			{"Código de la actividad", "", "IDIAE"},
			{"Tipo de actividad", "", "E4AT"},
			{"Actividad de temporada: días de ejercicio", "", "*TM0"},
			{"Nuevas actividades: año de inicio", "", "*RL0"},
			{"Incremento de plantilla", "", "*IP0"},
			{"Vehículos y locales", "", "*NV0"},
			{"Personal asalariado: número máximo de empleados", "", "*IN1"}});
		caja("Módulos");
		// Only VMOD04 and VMOD05 are launchers. The other VMOD fields are filled by the rules, and
		// the units go in UMOD01 to UMOD07.
		filas(new String[][] {
			{"", "Unidades", null, "Rendimiento anual por unidad", null},
			{"Módulo 1", "", "UMOD01", "", "VMOD01"},
			{"Módulo 2", "", "UMOD02", "", "VMOD02"},
			{"Módulo 3", "", "UMOD03", "", "VMOD03"},
			{"Módulo 4 (capacidad, mesas, días)", "", "UMOD04", "", "*VMOD04"},
			{"Módulo 5 (personal asalariado)", "", "UMOD05", "", "*VMOD05"},
			{"Módulo 6", "", "UMOD06", "", "VMOD06"},
			{"Módulo 7", "", "UMOD07", "", "VMOD07"}});
		caja("Rendimiento");
		filas(new String[][] {
			{"Rendimiento neto previo", "", "E4AA"},
			{"Minoraciones", "", "E4AB"},
			{"Rendimiento neto minorado", "", "E4AD"},
			{"Índice corrector", "", "E4AE"},
			{"Rendimiento neto de módulos", "", "E4AF"},
			{"Reducción general", "", "E4AG"},
			{"Rendimiento neto de la actividad", "", "E4AK"},
			{"Reducción de rendimientos generados en más de dos años", "", "E4AM"},
			{"Rendimiento neto reducido de la actividad", "", "E4AR"}});
		// Both module launchers make sure the activity has its MODULOOBJ record before their
		// window opens, so the window always has a record to edit.
		antesDeLanzar(campo("VMOD04"), JPanelE2RegEstimaObjetiva::registroDeModulos);
		antesDeLanzar(campo("VMOD05"), JPanelE2RegEstimaObjetiva::registroDeModulos);
		caja("Total de actividades en estimación objetiva");
		// This page has no recalcular; 168 to 170 come from CalculosE1.calculosEmpleo.
		filas(new String[][] {
			{"Suma de rendimientos netos", "168", "T168"},
			{"Reducción por mantenimiento o creación de empleo", "169", "T169"},
			{"Rendimiento neto reducido total", "170", "T170"}});
		registrarRegistros();
	}

	/**
	 * Registro de módulos (MODULOOBJ) de la actividad actual: se añade la primera vez que se abre
	 * una ventana de módulos. La comprobación de la declaración da el error 100R090 a una actividad
	 * con personal asalariado (IN1) sin él.
	 */
	public static void registroDeModulos() {
		IMotor motor = Aplicacion.getMotorReglas();
		// A record is added only when an activity exists and no MODULOOBJ record does yet. Opening
		// module windows repeatedly therefore keeps a single record, and with no activity nothing
		// is added.
		if (motor.recordCount("E2REGESTOBJ/DATO") > 0 && motor.recordCount("MODULOOBJ") == 0) {
			motor.anniadirRegistro("MODULOOBJ");
		}
	}
}
