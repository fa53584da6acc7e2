package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2 {
	
	/**
	 * Count of valid entries in sMinus, sRSUP and sDECOM; the CL1 loop reads only indexes below
	 * it, so it must stay at most 12 and is expected to be set by
	 * calculosPreviosCanariasYCastillaLeon before use.
	 */
	private static int ind;
    /**
     * Parallel arrays indexed together; sRSUP and sDECOM entries below ind are read without a null
     * check, so they must be filled for every counted index.
     */
    private static String[] sMinus = new String[12];
    private static String[] sRSUP = new String[12];
    private static String[] sDECOM = new String[12];
    
    
    
    
    // CASTILLA-LA MANCHA
    public static String castillaLaManchaCM5(boolean bTerminar) {

        Declarantes declaracion = null;

        try {
            declaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
        int caoc = calculaCCAADec(declaracion);

        double cuota = 0;
        double imp = obtenerValorPartidaDob("C01CM5");
        double r = CalculosRenta.rentasCM(declaracion);
        // Applies only when income is at most 36000; otherwise the amount stays 0 but is still
        // written, clearing any earlier value.
        if (r <= 36000) {
            cuota = 100 * imp;
        }
        escribirAutonomica(motor, caoc, 7, "CM5", cuota);
        calculosTotalesCastillaLaMancha();
        calculosTotalesAutonomicas();

        double imp1 = 0; //importe del otro conyuge
        int bhayconyuge = 0;
        // A spouse is visited only when one exists; from the spouse's declaration the declarant
        // always exists.
        if (declaracion.equals(Declarantes.Declarante) &&
                Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bhayconyuge = 1;
        } else if (declaracion.equals(Declarantes.Conyuge)) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bhayconyuge = 1;
        }


        if (bhayconyuge != 0) {
            // The helper reads from whatever declaration was selected last, so this reads the
            // other spouse's amount.
            imp1 = obtenerValorPartidaDob("C01CM5");
        }
        // CAOC is read here from the declaration switched to above, not from the one active on
        // entry.
        caoc = obtenerValorPartidaInt("CAOC");
        cuota = 0;

        // The joint return applies the same income limit to the family unit's income and adds both
        // spouses' amounts.
        if (Irpf2010.isBConjunta()) {
            // Imprimir la deducción de la unidad familiar en CAOC
            IMotor oMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            r = CalculosRenta.rentasCM(Declarantes.UnidadFamiliar);
            if (r <= 36000) {
                cuota = 100 * (imp + imp1);
            }
            escribirAutonomica(oMotor, caoc, 7, "CM5", cuota);
            calculosTotalesCastillaLaMancha();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declaracion);
        if (bTerminar) {
            terminarCalculos(declaracion, caoc, 7);
            FuncionesRenta.irDeclaracion(declaracion);
        }

        return "true";
    }

    public static String castillaLaManchaCM6(boolean bTerminar) {

        Declarantes declaracion = null;

        try {
            declaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
        int caoc = calculaCCAADec(declaracion);

        double cuota = 0;
        double imp = obtenerValorPartidaDob("VAL31CM6");
        // Example: 200 in VAL31CM6 gives 0.15 * 200 = 30.00.
        cuota = CalculosRenta.redondea(0.15 * imp, 2);
        escribirAutonomica(motor, caoc, 7, "CM6", cuota);
        calculosTotalesCastillaLaMancha();
        calculosTotalesAutonomicas();

        double imp1 = 0; // Importe del otro conyuge
        int bhayconyuge = 0;
        if (declaracion.equals(Declarantes.Declarante) &&
                Irpf2010.isBConyuge()) {
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bhayconyuge = 1;
        } else if (declaracion.equals(Declarantes.Conyuge)) {
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bhayconyuge = 1;
        }

        if (bhayconyuge != 0) {
            imp1 = obtenerValorPartidaDob("VAL31CM6");
        }
        caoc = obtenerValorPartidaInt("CAOC");
        cuota = 0;

        if (Irpf2010.isBConjunta()) {
            // Imprimir la deducción de la unidad familiar en CAOC
            IMotor oMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            cuota = CalculosRenta.redondea(0.15 * (imp + imp1), 2);
            escribirAutonomica(oMotor, caoc, 7, "CM6", cuota);
            calculosTotalesCastillaLaMancha();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declaracion);

        if (bTerminar) {
            terminarCalculos(declaracion, caoc, 7);
            FuncionesRenta.irDeclaracion(declaracion);
        }

        return "true";
    }

    public static String castillaLaManchaCM7(boolean bTerminar) {

        Declarantes declaracion = null;

        try {
            declaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
        int caoc = calculaCCAADec(declaracion);

        double cuota = 0;
        double imp1 = 0.0;
        int c1 = 0;
        int c2 = 0;
        double imp2 = 0.0;
        String ccc = "";
        double deduccion1 = 0; //importe 1 del otro conyuge
        double deduccion2 = 0; //importe 2 del otro conyuge
        String ccc1 = "";
        String ccc2 = "";

        double r = CalculosRenta.rentasCM(declaracion);

        if (r <= 50000) {
            if ((motor.obtenerPartidaString("CLAVE1CM7")).equals("1")) {
                c1 = 1;
            }
            imp1 = obtenerValorPartidaDob("IMP1CM7");

            if ((motor.obtenerPartidaString("CLAVE2CM7")).equals("1")) {
                c2 = 1;
            }
            imp2 = obtenerValorPartidaDob("IMP2CM7");

            // Amounts whose key is "1" count toward suma1 and are capped at 9015; the rest are
            // capped at 12020. Example: imp1 5000 with key 1 and imp2 3000 with another key gives
            // 0.01 * (5000 + 3000) = 80.
            double suma1 = imp1 * c1 + imp2 * c2;
            cuota = 0.01 * (limitarS(suma1, 9015) + limitarS(imp1 + imp2 - suma1, 12020));
            cuota = CalculosRenta.redondea(cuota, 2);
            if (cuota > 0) {
                ccc1 = motor.obtenerPartidaString("CCC1CM7");
                ccc2 = motor.obtenerPartidaString("CCC2CM7");
                // The account follows the larger amount and falls back to the other one when that
                // field is empty; on a tie imp1 wins.
                if (imp1 >= imp2) {
                    if (!ccc1.equals("")) {
                        ccc = ccc1;
                    } else {
                        ccc = ccc2;
                    }
                } else {
                    if (!ccc2.equals("")) {
                        ccc = ccc2;
                    } else {
                        ccc = ccc1;
                    }
                }
            }
        }
        escribirAutonomicaConNIF(motor, caoc, 7, "CM7", cuota, "CCC_CM", ccc);
        calculosTotalesCastillaLaMancha();
        calculosTotalesAutonomicas();

        int bhayconyuge = 0;
        if (declaracion.equals(Declarantes.Declarante) &&
                Irpf2010.isBConyuge()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bhayconyuge = 1;
        } else if (declaracion.equals(Declarantes.Conyuge)) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bhayconyuge = 1;
        }

        int c1con = 0;
        int c2con = 0;
        String ccccon = "";
        if (bhayconyuge != 0) {

            if ((motor.obtenerPartidaString("CLAVE1CM7")).equals("1")) {
                c1con = 1;
            }
            if ((motor.obtenerPartidaString("CLAVE2CM7")).equals("1")) {
                c2con = 1;
            }

            deduccion1 = obtenerValorPartidaDob("IMP1CM7");
            deduccion2 = obtenerValorPartidaDob("IMP2CM7");
            // Unlike the declarant, no fallback applies here, so this may stay empty when the
            // larger amount's account is blank.
            if (deduccion1 >= deduccion2) {
                ccccon = motor.obtenerPartidaString("CCC1CM7");
            } else {
                ccccon = motor.obtenerPartidaString("CCC2CM7");
            }
        }


        caoc = obtenerValorPartidaInt("CAOC");
        cuota = 0;

        if (Irpf2010.isBConjunta()) {
            IMotor oMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            String cccuf = "";
            r = CalculosRenta.rentasCM(Declarantes.UnidadFamiliar);
            if (r <= 50000) {
                // Both spouses' amounts are pooled under the same two caps, so the joint cap is
                // not doubled.
                double suma1 = imp1 * c1 + deduccion1 * c1con + imp2 * c2 + deduccion2 * c2con;
                cuota = 0.01 * (limitarS(suma1, 9015) + limitarS(imp1 + deduccion1 + imp2 + deduccion2 - suma1, 12020));
                cuota = CalculosRenta.redondea(cuota, 2);
                if (cuota > 0) {
                    // La cuenta es la del mayor importe
                    double max = 0;
                    if (imp1 >= imp2) {
                        max = imp1;
                    } else {
                        max = imp2;
                    }
                    // The account starts from the current declarant's; it is replaced by the
                    // spouse's only when a spouse amount strictly exceeds the largest so far, and
                    // it falls back to either non-empty account.
                    if (!ccc.equals("")) {
                        cccuf = ccc;
                    } else if (!ccccon.equals("")) {
                        cccuf = ccccon;
                    }
                    if (deduccion1 > max) {
                        max = deduccion1;
                        if (!ccccon.equals("")) {
                            cccuf = ccccon;
                        } else {
                            cccuf = ccc;
                        }
                    }
                    if (deduccion2 > max) {
                        max = deduccion2;
                        if (!ccccon.equals("")) {
                            cccuf = ccccon;
                        } else {
                            cccuf = ccc;
                        }
                    }
                }
            }
            escribirAutonomicaConNIF(oMotor, caoc, 7, "CM7", cuota, "CCC_CM", cccuf);
            calculosTotalesCastillaLaMancha();
            calculosTotalesAutonomicas();
        }

        FuncionesRenta.irDeclaracion(declaracion);

        if (bTerminar) {
            terminarCalculos(declaracion, caoc, 7);
            FuncionesRenta.irDeclaracion(declaracion);
        }

        return "true";
    }

    /**
     * Total T717CM is recalculated from CM1 to CM7 on the selected declaration, so it must be
     * called after each write and while that declaration is active.
     */
    public static String calculosTotalesCastillaLaMancha() {

        Declarantes declaracion = null;

        try {
            declaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion);
        double aux = 0.0;

        aux += obtenerValorPartidaDob("CM1");
        aux += obtenerValorPartidaDob("CM2");
        aux += obtenerValorPartidaDob("CM3");
        aux += obtenerValorPartidaDob("CM4");
        aux += obtenerValorPartidaDob("CM5");
        aux += obtenerValorPartidaDob("CM6");
        aux += obtenerValorPartidaDob("CM7");

        // The total is stored as the double's text form, for example "30.0".
        motor.establecerPartida("T717CM", aux + "");

        return "true";
    }


    // CASTILLA Y LEON
    public static String castillaLeonCL1(boolean bTerminar) {

    	

        Declarantes declaracion = null;

        try {
            declaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion);

        // The two community codes are swapped here: the spouse's amount is written under caoc_cc,
        // and caoc_dc decides the declarant's halving.
        int caoc_cc = calculaCCAACon(declaracion);
        int caoc_dc = calculaCCAADec(declaracion);

        int VF1 = obtenerValorPartidaInt("VF1CL1");
        int VF2 = obtenerValorPartidaInt("VF2CL1");
        int NUM = porDefectoUnoInt("NUMCL1");

	    double cuota = 0;
	    double importeminimo = 0.0;
	    double d = 0.0;
	    calculosPreviosCanariasYCastillaLeon();
	    int numhermanos3dec = 0;
	    int numhermanos3con = 0;
	    int numhermanos3todos = 0;
	    int numhermanostodos = 0;
	
	    // The counts depend on the order above: calculosPreviosCanariasYCastillaLeon must run
	    // first, or ind and the arrays hold stale values from an earlier call.
	    for (int i = 0; i < ind; i++) {
	        int val = 0;
	        if (sMinus[i] != null && !sMinus[i].equals("")) {
	            val = Integer.parseInt(sMinus[i]);
	        }
	
	        // Entries where both flags are "false" count toward the total; among them, a value of
	        // 3 in sMinus marks the higher minimum amount.
	        if (sRSUP[i].equalsIgnoreCase("false") && sDECOM[i].equalsIgnoreCase("false")) {
	            numhermanostodos++;
	            if (val == 3) numhermanos3todos++;
	        }
	        // This count uses only the sRSUP flag, so it is at least numhermanostodos; the joint
	        // declaration below uses these looser counts.
	        if (sRSUP[i].equalsIgnoreCase("false")) {
	            numhermanos3dec++;
	            if (val == 3) numhermanos3con++;
	        }
	    }
	
	    int DPGMIN_D = obtenerValorPartidaInt("DPGMIN_D");
	    int DPGMIN_C = obtenerValorPartidaInt("DPGMIN_C");
	
	    // Worked example: DPGMIN_D of 3 gives 492, and five counted entries add 110 * (5 - 3) =
	    // 220, for 712 in all.
	    if ((VF1 == 1) || (VF2 == 1)) {
	        if ((DPGMIN_D==3) || (DPGMIN_C==3) || (numhermanos3todos > 0)) {
	            importeminimo = 492;
	        } else {
	            importeminimo = 246;
	        }
	
	        if (numhermanostodos > 3) {
	        	d = 110 * (numhermanostodos - 3);
	            d = CalculosRenta.redondea(d, 2);
	            importeminimo += d;
	        }
	        // When VF2 is also 1 its share overrides the VF1 result, since it is assigned
	        // afterwards.
	        if (VF1 == 1) {
	            // The amount is halved when the spouse's community code is 8, as the deduction is
	            // then split between both; otherwise the full amount goes to this declarant.
	            if (caoc_cc == 8) {
	                cuota = CalculosRenta.redondea(importeminimo * 0.5, 2);
	            } else {
	                cuota = CalculosRenta.redondea(importeminimo, 2);
	            }
	        }
	        if (VF2 == 1) {
	            // NUM comes from porDefectoUnoInt, so an empty field yields 1 and avoids division
	            // by zero; for example, 492 / 2 = 246.
	            cuota = CalculosRenta.redondea(importeminimo / NUM, 2);
	        }
	    }
        escribirAutonomica(motor, caoc_dc, 8, "CL1", cuota);
        calculosTotalesCastillaLeon();
        calculosTotalesAutonomicas();

        int NUMconyuge = 0;   // Para dejar fijado el NUMCL1 del cónyuge
        int bhayconyuge = 0;
        if (declaracion.equals(Declarantes.Declarante) &&
                Irpf2010.isBConyuge()) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            bhayconyuge = 1;
        } else if (declaracion.equals(Declarantes.Conyuge)) {
            motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            bhayconyuge = 1;
        }

        int VF2con = 0;    // Para dejar fijado el VF2 del cónyuge
        // Stays 1 when there is no spouse, so the joint division below never divides by zero.
        NUMconyuge = 1;    // 1 - default
        if (bhayconyuge != 0) {
            VF2con = obtenerValorPartidaInt("VF2CL1");
            NUMconyuge = porDefectoUnoInt("NUMCL1");

            double cuotacon = 0;
            d = 0.0;

            // VF1 is the value read from the current declarant's own data, while VF2 is re-read
            // from the spouse's data.
            if ((VF1 == 1) || (VF2con == 1)) {
                if ((DPGMIN_D==3) || (DPGMIN_C==3) || (numhermanos3todos > 0)) {
                    importeminimo = 492;
                } else {
                    importeminimo = 246;
                }

                if (numhermanostodos > 3) {
                	d = 110 * (numhermanostodos - 3);
                    d = CalculosRenta.redondea(d, 2);
                    importeminimo += d;
                }

                if (VF1 == 1) {
                    // The check uses the current declarant's community code, mirroring the
                    // spouse-based check used for the declarant's own amount.
                    if (caoc_dc == 8) {
                        cuotacon = CalculosRenta.redondea(importeminimo * 0.5, 2);
                    } else {
                        cuotacon = CalculosRenta.redondea(importeminimo, 2);
                    }
                }
                if (VF2con == 1) {
                    cuotacon = CalculosRenta.redondea(importeminimo / NUMconyuge, 2);
                }
            }
            escribirAutonomica(motor, caoc_cc, 8, "CL1", cuotacon);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }

        // Imprimir la deducción de la unidad familiar en CAOC
        int caoc = obtenerValorPartidaInt("CAOC");
        cuota = 0;

        if (Irpf2010.isBConjunta()) {
            IMotor oMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            double cuota1 = 0;
            double cuota2 = 0;
            d = 0.0;

            // The joint amount adds the two shares; with VF1 each share is half, so 492 gives 246
            // + 246. A VF2 flag replaces that member's half with the amount divided by their NUM.
            if ((VF1 == 1) || (VF2 == 1) || (VF2con == 1)) {
                if ((DPGMIN_D == 3) || (DPGMIN_C==3) || (numhermanos3con > 0)) {
                    importeminimo = 492;
                } else {
                    importeminimo = 246;
                }
                if (numhermanos3dec > 3) {
                	d = 110 * (numhermanos3dec - 3);
                    d = CalculosRenta.redondea(d, 2);
                    importeminimo = importeminimo + d;
                }
                if (VF1 == 1) {
                    cuota1 = CalculosRenta.redondea(importeminimo * 0.5, 2);
                    cuota2 = CalculosRenta.redondea(importeminimo * 0.5, 2);
                }
                if (VF2 == 1) {
                    cuota1 = CalculosRenta.redondea(importeminimo / NUM, 2);
                }
                if (VF2con == 1) {
                    cuota2 = CalculosRenta.redondea(importeminimo / NUMconyuge, 2);
                }
                cuota = cuota1 + cuota2;
            }
            escribirAutonomica(oMotor, caoc, 8, "CL1", cuota);
            calculosTotalesCastillaLeon();
            calculosTotalesAutonomicas();
        }

        // Returns the engine to the declaration that was active on entry, because the spouse and
        // family-unit steps switch it away.
        FuncionesRenta.irDeclaracion(declaracion);

        if (bTerminar) {
            terminarCalculos(declaracion, caoc, 8);

            FuncionesRenta.irDeclaracion(declaracion);
        }

        return "true";
    }

}
