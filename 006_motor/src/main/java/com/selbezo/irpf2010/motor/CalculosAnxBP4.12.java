package com.selbezo.irpf2010.motor;
import com.selbezo.motorreglas.Motor.IMotor;

final public class CalculosAnxBP4 {

	private static int calculaMinDec(Declarantes dec) {
		int min = 0;
		// Any other Declarantes value leaves the minimum at 0.
		if (dec.equals(Declarantes.Declarante)) {
				min = obtenerValorPartidaInt("DPGMIN_D");
			} else if (dec.equals(Declarantes.Conyuge)) {
				min = obtenerValorPartidaInt("DPGMIN_C");
			} else if (dec.equals(Declarantes.Hijo1)) {
				min = obtenerValorPartidaInt("MINUS_H1");
			} else if (dec.equals(Declarantes.Hijo2)) {
				min = obtenerValorPartidaInt("MINUS_H2");
			}
		return min;
	}
	
	private static void escribirAutonomica(IMotor m, int com, int cons, String p, double value) {
		if (com == cons)
			m.establecerPartida(p, value + "");
		else
			m.establecerPartida(p, "0");
	}
	
	private static void escribirAutonomicaConNIF(IMotor m, int com, int cons, String p, double value, String pNIF, String NIF) {
		if (com == cons) {
			m.establecerPartida(p, value + "");
			// A zero amount clears the NIF entry, so a NIF is written only beside a nonzero value.
			if (value!=0)
				m.establecerPartida(pNIF, NIF);
			else
				m.establecerPartida(pNIF, "");
		}else {
			m.establecerPartida(p, "0");
			m.establecerPartida(pNIF, "");
		}
	}
	
	/**
	 * Moves the cursor of partida forward only while i differs from lastRegistro, so once the last
	 * record is reached the same index comes back and the caller's loop can stop.
	 */
	private static long siguienteRegistro(long i, long lastRegistro, IMotor module, String partida ){
		if(i!=lastRegistro)
			i=module.moveNext(partida);
		return i;
	}

}
