/*
 * Holds static checks on values read from the rule engine returned by Aplicacion.getMotorReglas();
 * keys are built from a fixed prefix plus the cta suffix, where one is given. Each check parses
 * the values as numbers, calls dialogo with code 10 for a rule breach and with code 11 for a
 * prompt. A breach makes the method return false. A prompt answered with 4 returns false at once.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesAnxA2 extends Validaciones{
	public static boolean validaCSalPen04(String cta){
		int r=0;
		IMotor motor=Aplicacion.getMotorReglas();
		Double d01=Double.parseDouble(motor.obtenerPartidaString("DED1"+cta));
		Double i01=Double.parseDouble(motor.obtenerPartidaString("IMP1"+cta));
		// The breach does not stop the next check, so both dialogs can appear for one call.
		if (i01>d01){r=1; dialogo("100R234",10);}
		// Reached only when nothing was entered against a positive deduction; any answer other
		// than 4 falls through to the breach result.
		if (i01==0 && d01>0) if(dialogo("100P102",11)==4){return false;}
		return r==0;
	}	
	public static boolean validaCSalPenAF(String cta){
		int r=0;
		IMotor motor=Aplicacion.getMotorReglas();
		Declarantes declarante=null;
		// If cualDeclaracion throws, declarante stays null and the else branch reads the second
		// set of keys.
		try{declarante=FuncionesRenta.cualDeclaracion();}catch (Exception e){}
		Double d01=new Double(0);
		Double i01=new Double(0);
		Double dc=new Double(0);
		Double ic=new Double(0);
		if(declarante==Declarantes.Declarante){
			d01=Double.parseDouble(motor.obtenerPartidaString("DED01"+cta));
			i01=Double.parseDouble(motor.obtenerPartidaString("IMP1"+cta));
			dc=Double.parseDouble(motor.obtenerPartidaString("DED91"+cta));
			ic=Double.parseDouble(motor.obtenerPartidaString("IMP91"+cta));			
		}else{
			d01=Double.parseDouble(motor.obtenerPartidaString("DED02"+cta));
			i01=Double.parseDouble(motor.obtenerPartidaString("IMP2"+cta));
			dc=Double.parseDouble(motor.obtenerPartidaString("DED92"+cta));
			ic=Double.parseDouble(motor.obtenerPartidaString("IMP92"+cta));			
		}
		// Either pair alone can trigger the breach, e.g. i01=10, d01=20 but ic=5, dc=3 gives r=1.
		if (i01>d01 || ic > dc){r=1; dialogo("100R341",10);}
		if ((i01==0 && d01>0)||(ic==0 && dc>0)) if(dialogo("100P103",11)==4){return false;}
		return r==0;
	}
	public static boolean validaCGtoTecInf(String cta){
		int r=0;
		IMotor motor=Aplicacion.getMotorReglas();
		Double dd=Double.parseDouble(motor.obtenerPartidaString("DEDD1"+cta));
		Double id=Double.parseDouble(motor.obtenerPartidaString("IMPD1"+cta));
		Double do1=Double.parseDouble(motor.obtenerPartidaString("DED01"+cta));
		Double io=Double.parseDouble(motor.obtenerPartidaString("IMPO1"+cta));
		// The D and O pairs are checked independently, just like the two pairs in validaCSalPenAF.
		if (id>dd || io>do1){r=1; dialogo("100R222",10);}
		if ((id==0 && dd>0)||(io==0 && do1>0)) if(dialogo("100P165",11)==4){return false;}
		return r==0;
	}
	public static boolean validaCRegEsp2(String cta){
		int r=0;
		IMotor motor=Aplicacion.getMotorReglas();
		Double s01=Double.parseDouble(motor.obtenerPartidaString("SA001"+cta));
		Double s11=Double.parseDouble(motor.obtenerPartidaString("SA011"+cta));
		Double i01=Double.parseDouble(motor.obtenerPartidaString("IMP1"+cta));
		// The limit is the sum of both SA values, e.g. s01=100, s11=50, i01=160 gives 160>150, so
		// r=1 and false.
		if (i01>s01+s11){r=1; dialogo("100R341",10);}
		if (i01==0 && s01+s11>0) if(dialogo("100P103",11)==4){return false;}
		return r==0;
	}
	public static boolean validaCResInvCan(){
		int r=0;
		IMotor motor=Aplicacion.getMotorReglas();
		Double d01=Double.parseDouble(motor.obtenerPartidaString("V01MA1"));
		Double s01=Double.parseDouble(motor.obtenerPartidaString("V01SA1"));
		// Prepending "0" keeps a leading zero harmless while letting a digits-only value parse as
		// an integer.
		Integer c01=Integer.parseInt("0"+motor.obtenerPartidaString("V01CL1"));
		if (d01>s01){r=1; dialogo("100R061",10);}
		// Runs even after the first breach, so a positive V01MA1 with a zero V01CL1 shows its own
		// dialog.
		if (d01>0 && c01==0){r=1; dialogo("100R342",10);}
		return r==0;
	}
	public static boolean validaCResInvCan4(String cta){
		int r=0;
		IMotor motor=Aplicacion.getMotorReglas();
		Double m1=Double.parseDouble(motor.obtenerPartidaString("V01MAT1"+cta));
		Double s1=Double.parseDouble(motor.obtenerPartidaString("V01SA1"+cta));
		Double m=Double.parseDouble(motor.obtenerPartidaString("V01MATCD01"+cta));
		Double p=Double.parseDouble(motor.obtenerPartidaString("V01PEND1"+cta));
		// All three amounts together must not exceed V01SA1, e.g. 40+30+20=90 against 80 fails.
		if (m1+m+p>s1){r=1; dialogo("100R062",10);}
		return r==0;
	}	
	public static boolean validaCResInvCan6(String cta){
		int r=0;
		IMotor motor=Aplicacion.getMotorReglas();
		Double m1=Double.parseDouble(motor.obtenerPartidaString("V01ABD1"+cta));
		Double m2=Double.parseDouble(motor.obtenerPartidaString("V01CD1"+cta));
		Double p=Double.parseDouble(motor.obtenerPartidaString("V01PEND1"+cta));
		Double t=Double.parseDouble(motor.obtenerPartidaString("V01DOT1"+cta));
		// Same sum rule as validaCResInvCan4, but checked against V01DOT1 with the ABD and CD
		// amounts.
		if (m1+m2+p>t){r=1; dialogo("100R062",10);}
		return r==0;
	}	
}
