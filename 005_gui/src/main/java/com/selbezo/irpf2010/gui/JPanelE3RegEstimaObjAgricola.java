package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.irpf2010.motor.CalculosE5;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Apartado E3, actividades agrícolas, ganaderas y forestales en estimación objetiva: un registro
 * de "E3REGESTAGR/DATO" por actividad, con los productos (parte JPanelE3RegEstimaObjAgricola1) y
 * las partidas E5.. que calcula CalculosE5; totales 195 a 197. Cada actividad lleva una línea de
 * la subtabla MODULOAGR por producto, que CalculosE5 recorre; la ventana de un producto edita su
 * línea.
 */
public final class JPanelE3RegEstimaObjAgricola extends JPanelCasillasRegistros {

	private static final long serialVersionUID = 1L;

	public JPanelE3RegEstimaObjAgricola() {
		super("Actividades agrícolas, ganaderas y forestales@JPanelE3RegEstimaObjAgricola", "E3.",
				"Actividades agrícolas, ganaderas y forestales en estimación objetiva", "Página 7",
				"E3REGESTAGR/DATO", 10, "Actividad");
		caja("Actividad");
		filas(new String[][] {
			{"Tipo de actividad (clave)", "", "E5ADE"}});
		JPanelE3RegEstimaObjAgricola1 productos = new JPanelE3RegEstimaObjAgricola1();
		// The loop starts at 2 and skips 3 because products 1 and 3 have no launcher; their
		// sections are embedded instead. The number is zero-padded, so 7 gives E5AU07 and 12 gives
		// E5AU12.
		for (int i = 2; i <= PRODUCTOS; i++) {
			// The lambda needs a final copy of the loop index.
			final int producto = i;
			if (i != 3) {
				antesDeLanzar(productos.campo("E5AU" + (i < 10 ? "0" : "") + i), () -> lineaDeProducto(producto));
			}
		}
		parte(productos);
		caja("Rendimiento");
		filas(new String[][] {
			{"Total ingresos", "", "E5II"},
			{"Rendimiento neto previo", "", "E5AA"},
			{"Reducciones y ayudas", "", "*E5AB"},
			{"Rendimiento neto minorado", "", "E5AC"},
			{"Índice corrector 1 / 2", "", "E5AI1", "", "E5AI2"},
			{"Índice corrector 3 / 4", "", "E5AI3", "", "E5AI4"},
			{"Índice corrector 5 / 6 / 7", "", "E5AI5", "", "E5AI6", "", "E5AI7"},
			{"Rendimiento neto de módulos", "", "E5AD"},
			{"Reducción de jóvenes agricultores", "", "E5AG"},
			{"Rendimiento neto de la actividad", "", "E5AK"}});
		caja("Total de actividades agrícolas, ganaderas y forestales");
		filas(new String[][] {
			{"Suma de rendimientos netos", "195", "T195"},
			{"Reducción por mantenimiento o creación de empleo", "196", "T196"},
			{"Rendimiento neto reducido total", "197", "T197"}});
		registrarRegistros();
		// La actividad que crea su clave, escrita la primera en la página, recibe entonces sus líneas
		// de productos y se calcula con lo ya escrito en los tramos de los productos 1 y 3
		trasEscribir(() -> {
			IMotor motor = Aplicacion.getMotorReglas();
			if (motor.recordCount("E3REGESTAGR/DATO") > 0 && motor.recordCount("MODULOAGR") < PRODUCTOS) {
				cargar();
				CalculosE5.calculosE5("false");
			}
		}, "E5ADE");
	}

	/** Productos de una actividad: uno por línea de MODULOAGR. */
	private static final int PRODUCTOS = 13;

	/** Cada actividad que se ve en la página tiene sus líneas de productos. */
	@Override
	public boolean cargar() {
		// The product lines exist before the page loads, so every product field has a line to
		// show.
		lineasDeProductos();
		return super.cargar();
	}

	/**
	 * Líneas de productos (MODULOAGR) de la actividad actual, las que recorre CalculosE5: la línea
	 * i es la del producto i (E5IDi = i), así que su cálculo y su suma de los productos de
	 * agricultura (calculaResto) ven en cada línea un solo producto. Se añaden las que faltan.
	 */
	public static void lineasDeProductos() {
		IMotor motor = Aplicacion.getMotorReglas();
		// A null engine or no activity means nothing is done: lines are never created without an
		// activity.
		if (motor == null || motor.recordCount("E3REGESTAGR/DATO") == 0) {
			return;
		}
		// This tops MODULOAGR up to 13 lines and never removes any beyond that.
		while (motor.recordCount("MODULOAGR") < PRODUCTOS) {
			motor.anniadirRegistro("MODULOAGR");
		}
		// This runs on every call, so E5ID1 to E5ID13 are always 1 to 13, even for lines that
		// already existed.
		for (int i = 1; i <= PRODUCTOS; i++) {
			motor.establecerPartida("E5ID" + i, "" + i);
		}
	}

	/**
	 * Coloca la línea del producto (1 a 13) antes de abrir su ventana; si la página aún no tiene
	 * actividad, la ventana la crea.
	 */
	public static void lineaDeProducto(int producto) {
		// A product window opened on an empty page first creates the activity, so the lines below
		// have one to attach to.
		if (Aplicacion.getMotorReglas().recordCount("E3REGESTAGR/DATO") == 0) {
			Aplicacion.getMotorReglas().anniadirRegistro("E3REGESTAGR/DATO");
		}
		lineasDeProductos();
		// The product number, 1 to 13, is passed unchanged as the MODULOAGR position.
		Aplicacion.getMotorReglas().move("MODULOAGR", producto);
	}

	@Override
	protected void recalcular() {
		CalculosE5.calculosE5Total();
	}
}
