/*
 * Computes, for the declarant currently selected, the records of the G2 tables: funds
 * (G2GPFONDOS), shares (G2GPACCIONES), other assets (G2GPOTROS) and the three tables
 * G2GPIMPGANANT, G2GPIMPPERANT and G2GPIMPGAN. On a joint return it also mirrors each record into
 * the family unit. Public entry points run a column method on the record under the cursor and then
 * chain compensation, the A and E1 calculations and, on request, calculaLiquidacion. Column
 * methods read fields, derive results, write them back with establecerPartida and then sum the
 * whole table into its totals fields. The other-assets path passes intermediate values through the
 * class's static fields, so its steps must run in order: coefficients, V07 columns, REDU and ANOS,
 * COEFt, additional data, the gain or loss path, then the write-out. Records get an index drawn
 * from INDICE_GENERAL, and that index is the key used to find the record's copy in the family unit
 * or the partner's data.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Has only static methods and static working fields, and its private constructor prevents
 * instances. Because the fields are shared, two calculations must not run on the other-assets path
 * at the same time.
 */
public final class CalculosG2 {

    //********* Atributos Generales ****************************************
    private static double dCOEFA = 1; // Coeficiente de deflacion
    /**
     * dCOEFA, dCOEFG1, dCOEFG2, dCOEF93, dCOEF94 and dCOEF2009 are set by calculaCoeficientes1,
     * calculaCoeficientes2 and calculaCoefFechas and keep their values between calls. A branch
     * that does not assign one leaves the value from the previous record in place.
     */
    private static double dCOEFG1 = 1; // Coeficiente de deflacion
    private static double dCOEFG2 = 1; // Coeficiente de deflacion
    private static double dCOEF93 = 1; // Coeficiente de deflacion
    private static double dCOEF94 = 1; // Coeficiente de deflacion
    /**
     * Only two places assign this field: calculaCoeficientes1 for key 1 and calculaCoeficientes2
     * for keys other than 7. It is read only as the multiplier of the fourteenth V3 position.
     */
    private static double dCOEF2009 = 1; // Coeficiente de deflacion
    /**
     * dG4DG to dG4DS are the results of the gain and loss paths. calculaGanancias and
     * calculaPerdidas each assign all thirteen before escribirPartidasResultantes writes them out,
     * so no value carries over from an earlier record.
     */
    private static double dG4DG;
    private static double dG4DH;
    private static double dG4DI;
    private static double dG4DJ;
    private static double dG4DK;
    private static double dG4DM;
    private static double dG4DL;
    private static double dG4DN;
    private static double dG4DO;
    private static double dG4DP;
    private static double dG4DQ;
    private static double dG4DR;
    private static double dG4DS;
    /**
     * dREDU is set by calculaREDU and dANOSe by calculaANOS, both only for keys 1 to 5; any other
     * key keeps the previous value. They are read only in calculaPerdidas, in the branch for keys
     * other than 6 and 7.
     */
    private static double dREDU;
    private static double dANOSe;
    /**
     * Set by calculaCOEFt, and only when the date difference it receives is 0 or 1. Read by
     * calculaPerdidas6Y7.
     */
    private static double dCOEFt;
    /**
     * The V01 amounts below are loaded by leerPatidasDatosAdicionales from the current record.
     * They are read by calculaGanancias, calculaPerdidas and the helpers of both, so they must be
     * loaded before either path runs.
     */
    private static double dV01T1E;
    private static double dV01G1E;
    private static double dV01C1E;
    private static double dV01R1E;
    private static double dV01PRE;
    private static double dV01VIP;
    /**
     * These flags are kept as text and compared with "true" or "false" ignoring case. They must
     * not be null when the gain or loss path compares them.
     */
    private static String sV01OPX;
    private static String sV01TX2;
    private static String sV01TX;
    private static String sNCOEF;
    private static String sCOT;
    private static double dV07V1A1;
    private static double dV07V1A2;
    private static double dV07V1A3;
    private static double dV07V1A4;
    private static double dV07V1A5;
    private static double dV07V1A6;
    private static double dV07V1A7;
    private static double dV07V1A8;
    private static double dV07V1A9;
    private static double dV07V1A10;
    private static double dV07V1A11;
    private static double dV07V1I1;
    private static double dV07V1I2;
    private static double dV07V1I3;
    private static double dV07V1I4;
    private static double dV07V1I5;
    private static double dV07V1I6;
    private static double dV07V1I7;
    private static double dV07V1I8;
    private static double dV07V1I9;
    private static double dV07V1I10;
    private static double dV07V1I11;
    private static double dV07V2A1;
    private static double dV07V2A2;
    private static double dV07V2I1;
    private static double dV07V2I2;
    private static double dV07V3A1;
    private static double dV07V3A2;
    private static double dV07V3A3;
    private static double dV07V3A4;
    private static double dV07V3A5;
    private static double dV07V3A6;
    private static double dV07V3A7;
    private static double dV07V3A8;
    private static double dV07V3A9;
    private static double dV07V3A10;
    private static double dV07V3A11;
    private static double dV07V3A12;
    private static double dV07V3A13;
    private static double dV07V3A14;
    private static double dV07V3A15;
    private static double dV07V3I1;
    private static double dV07V3I2;
    private static double dV07V3I3;
    private static double dV07V3I4;
    private static double dV07V3I5;
    private static double dV07V3I6;
    private static double dV07V3I7;
    private static double dV07V3I8;
    private static double dV07V3I9;
    private static double dV07V3I10;
    private static double dV07V3I11;
    private static double dV07V3I12;
    private static double dV07V3I13;
    private static double dV07V3I14;
    private static double dV07V3I15;

    //Son todos métodos estaticos
    private CalculosG2() {
    }

    /**
     * Recalculates the fund record under the cursor. It assigns the index and holder, stores GAN
     * minus PER in G2A_R1 when positive or PER minus GAN in G2A_R2 otherwise, copies the record to
     * the family unit on a joint return and refreshes the table totals G2A_RT0 and G2A_RT1.
     * Passing "true" skips every write to the record itself and only refreshes totals and
     * retentions. Always returns "true".
     */
    public static String calculaG2FColumna(final String forzarNoCalculo) {
        Declarantes quiendecl = null;
        try {
            // A failure of cualDeclaracion is only logged, so quiendecl stays null and the
            // following calls receive null.
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPFONDOS/DATO";
        int iForzarNoCalculo = 0;
        // Any value other than "true", ignoring case, means a full calculation.
        if (forzarNoCalculo.equalsIgnoreCase("true")) {
            iForzarNoCalculo = 1;
        }
        int iIndice = 0;
        String sIndice = "";
        // lPos is used again below to put the cursor back on this record after the work in the
        // family unit.
        long lPos = mDeclara.getPosicion(sTabla);
        mDeclara.move(sTabla, lPos);
        String sNIF_G2F;
        double dGAN;
        double dPER;
        boolean bHayDatos;
        double dResultado1 = 0;
        double dResultado2 = 0;

        if (iForzarNoCalculo == 0) {
            // INDICE_G2F holds the record's index, and null or "0" means none has been assigned
            // yet.
            sNIF_G2F = mDeclara.obtenerPartidaString("INDICE_G2F");
            dGAN = obtenerValorPartida("GAN");
            dPER = obtenerValorPartida("PER");
            // The record counts as having data when GAN or PER is nonzero or G2A_NIF is not empty.
            bHayDatos = comprobarSiHayDatos(dGAN, dPER, mDeclara.obtenerPartidaString("G2A_NIF"));

            if (sNIF_G2F == null || sNIF_G2F.equals("0")) {

                // The next index is INDICE_GENERAL plus one and is stored both in the record and
                // back in INDICE_GENERAL. For example, a counter at 4 gives this record 5 and
                // leaves the counter at 5. A record without data keeps index 0, gets no holder,
                // and both results stay 0.
                if (bHayDatos) {
                    sIndice = mDeclara.obtenerPartidaString("INDICE_GENERAL");
                    iIndice = Integer.parseInt(sIndice);
                    iIndice++;
                    mDeclara.establecerPartida("INDICE_G2F", "" + iIndice);
                    mDeclara.establecerPartida("INDICE_GENERAL", "" + iIndice);
                }
            } else {
                // An already assigned index is reused as stored, so recalculating the record never
                // draws a new one.
                iIndice = Integer.parseInt(sNIF_G2F);
            }
            // The holder is the upper-cased resource label of the declarant, and for the spouse Ó
            // and Ò are replaced by O. At most one of the two results is nonzero. For example, GAN
            // 800 and PER 300 give R1 500 and R2 0, while equal amounts give both 0.
            if (iIndice != 0) {
                String sT = "";
                if (quiendecl == Declarantes.Declarante) {
                    sT = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
                } else if (quiendecl == Declarantes.Conyuge) {
                    sT = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase()
                            .replaceAll("Ó", "O").replaceAll("Ò", "O");
                } else if (quiendecl == Declarantes.Hijo1) {
                    sT = Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
                } else if (quiendecl == Declarantes.Hijo2) {
                    sT = Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();
                }
                mDeclara.establecerPartida("G2A_T", sT);
                if (dGAN > dPER) {
                    dResultado1 = dGAN - dPER;
                } else {
                    dResultado2 = dPER - dGAN;
                }
            }
        }
        if (iForzarNoCalculo == 0) {
            mDeclara.establecerPartida("G2A_R1", "" + dResultado1);
            mDeclara.establecerPartida("G2A_R2", "" + dResultado2);
        }
        double dRT0 = 0d;
        double dRT1 = 0d;
        // On a joint return this record is copied into the family unit's table, keyed by
        // INDICE_G2F, and the family unit's totals are recomputed.
        if (Irpf2010.isBConjunta()) {            
            if (iIndice != 0) {
                String sCampos = "";
                String sValoresBC = "";
                if (iForzarNoCalculo == 0) {
                    // sCampos lists field names separated by ';' and sValoresBC lists the matching
                    // values separated by '~'. Both must keep the same order and count, here six
                    // entries each, for copiarPartidas to pair them.
                    sCampos = "INDICE_G2F;";
                    sCampos = sCampos + "G2A_T;";
                    sCampos = sCampos + "G2A_NIF;";
                    sCampos = sCampos + "G2A_R1;";
                    sCampos = sCampos + "G2A_R2;";
                    sCampos = sCampos + "ORDEN_G2_FONDO;";
                    String sNombre = "";
                    String sNIF_= "";
                    String sR1 = "";
                    String sR2 = "";                    
                    sNombre = mDeclara.obtenerPartidaString("G2A_T");
                    sNIF_= mDeclara.obtenerPartidaString("G2A_NIF");
                    sR1 = "" + dResultado1;
                    sR2 = "" + dResultado2;
                    // The order value is R1 plus R2. Since only one of them is nonzero, it equals
                    // the size of the difference between GAN and PER.
                    String sOrden= "" + (dResultado1+dResultado2);

                    sValoresBC = sValoresBC + "" + iIndice + "~";
                    sValoresBC = sValoresBC + "" + sNombre + "~";
                    sValoresBC = sValoresBC + "" + sNIF_+ "~";
                    sValoresBC = sValoresBC + "" + sR1 + "~";
                    sValoresBC = sValoresBC + "" + sR2 + "~";                    
                    sValoresBC = sValoresBC + "" + sOrden  + "~";
                }

                // The family unit is selected before copiarPartidas, which receives the
                // destination, the key field INDICE_G2F and this record's index.
                FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                if (iForzarNoCalculo == 0) {
                FuncionesRenta.copiarPartidas(sCampos, sValoresBC,
                        Declarantes.UnidadFamiliar, "INDICE_G2F", "" + iIndice, sTabla);
                }                
            }

            //Obtengo los resultado de la unidad familiar y la calculo.
            IMotor mDeclaraC = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            //Escribir en la data del declarante
            dRT0 = FuncionesRenta.sumaPartidas(new Object[] {"G2A_R1", sTabla});
            // These sums are taken after the switch to the family unit and are written to its
            // G2A_RT0 and G2A_RT1. The same two sums are repeated below after quiendecl is
            // selected again.
            dRT1 = FuncionesRenta.sumaPartidas(new Object[] {"G2A_R2", sTabla});
            mDeclaraC.establecerPartida("G2A_RT0", "" + dRT0);
            mDeclaraC.establecerPartida("G2A_RT1", "" + dRT1);
            // Selects the declarant again and puts the cursor back on the record, so that the
            // writes that follow go to the original row.
            mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
            mDeclara.move(sTabla, lPos);
        }
        if (iForzarNoCalculo == 0) {
            // Written here, after the family-unit copy, so the declarant's row gets the same R1
            // plus R2 value that was copied.
            mDeclara.establecerPartida("ORDEN_G2_FONDO", "" + (dResultado1 + dResultado2)); 
         }
        dRT0 = FuncionesRenta.sumaPartidas(new Object[] {"G2A_R1", sTabla});
        dRT1 = FuncionesRenta.sumaPartidas(new Object[] {"G2A_R2", sTabla});
        mDeclara.establecerPartida("G2A_RT0", "" + dRT0);
        mDeclara.establecerPartida("G2A_RT1", "" + dRT1);
        
        // Rules run for only one result field, the one left at 0 when the other holds the result.
        // When both are 0, G2A_R1 is the one chosen.
        if (iForzarNoCalculo == 0) {
        if (dResultado1 == 0) {
            mDeclara.ejecutaReglasDePartida("G2A_R1");
        } else if (dResultado2 == 0) {
            mDeclara.ejecutaReglasDePartida("G2A_R2");
        }
        }
        // Retentions are recalculated on every call, including calls that only refresh totals.
        CalculosG1.calculaGRetenciones();
        return "true";
    }

    //Asigna indice y titular al fondo y copia su NIF a la declaracion conjunta
    public static String copiaNIFFondos() {
        // Assigns the index and holder of a fund record as soon as G2A_NIF is not empty, whatever
        // GAN and PER hold. It computes no amounts.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPFONDOS/DATO";

        int iIndice = 0;
        String sIndice = "";
        long lPos = mDeclara.getPosicion(sTabla);
        mDeclara.move(sTabla, lPos);
        String sNIF_G2F;        
        String sNIF_;
        
            sNIF_G2F = mDeclara.obtenerPartidaString("INDICE_G2F");
            sNIF_=mDeclara.obtenerPartidaString("G2A_NIF");
            // Draws from the same INDICE_GENERAL counter that every other table in this class uses
            // for its indices.
            if (sNIF_G2F == null || sNIF_G2F.equals("0")) {
              if (!"".equalsIgnoreCase(sNIF_)) {
                sIndice = mDeclara.obtenerPartidaString("INDICE_GENERAL");
                iIndice = Integer.parseInt(sIndice);
                iIndice++;
                mDeclara.establecerPartida("INDICE_G2F", "" + iIndice);
                mDeclara.establecerPartida("INDICE_GENERAL", "" + iIndice);
              }
            } else {
                // An existing index is parsed and kept, so calling this again on the same record
                // changes nothing but the holder text.
                iIndice = Integer.parseInt(sNIF_G2F);
            }
            if (iIndice != 0) {
                String sT = "";
                if (quiendecl == Declarantes.Declarante) {
                    sT = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
                } else if (quiendecl == Declarantes.Conyuge) {
                    sT = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase()
                            .replaceAll("Ó", "O").replaceAll("Ò", "O");
                } else if (quiendecl == Declarantes.Hijo1) {
                    sT = Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
                } else if (quiendecl == Declarantes.Hijo2) {
                    sT = Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();
                }
                mDeclara.establecerPartida("G2A_T", sT);                
                }

        // Only on a joint return is the record copied to the family unit. With index 0, nothing is
        // copied.
        if (Irpf2010.isBConjunta()) {
                if (iIndice != 0) {
                String sT = "";
                String sCampos = "";
                String sValoresBC = "";
                    // Three fields are copied here: index, NIF and holder. The amounts reach the
                    // family unit through calculaG2FColumna.
                    sCampos = "INDICE_G2F;";                    
                    sCampos = sCampos + "G2A_NIF;";
                    sCampos = sCampos + "G2A_T;";                    
                    sNIF_= mDeclara.obtenerPartidaString("G2A_NIF");
                    sT= mDeclara.obtenerPartidaString("G2A_T");
                    sValoresBC = sValoresBC + "" + iIndice + "~";                    
                    sValoresBC = sValoresBC + "" + sNIF_+ "~";
                    sValoresBC = sValoresBC + "" + sT + "~";                    
                FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                FuncionesRenta.copiarPartidas(sCampos, sValoresBC, Declarantes.UnidadFamiliar,
                        "INDICE_G2F", "" + iIndice, sTabla);
                }
        // The cursor is put back inside the joint-return branch, after copiarPartidas has run on
        // the family unit.
        FuncionesRenta.irDeclaracion(quiendecl).move(sTabla, lPos);
        }
        return "true";
    }

    /**
     * Returns true when either amount is nonzero or the NIF is not empty. A null NIF also counts
     * as data, because "".equalsIgnoreCase(null) is false.
     */
    private static boolean comprobarSiHayDatos(double ganancia, double perdida, String NIF) {
        boolean bResult = false;
        if (ganancia != 0 || perdida != 0 || !"".equalsIgnoreCase(NIF)) {
            bResult = true;
        }
        return bResult;

    }

    /**
     * Recalculates the share record under the cursor from three transmission and acquisition pairs
     * (IT1 to IT3 and IA1 to IA3), a fourth pair (IT2B and IA2B) and GAN2G and PER2G. It then
     * refreshes the table totals G2B_RT0 and G2B_RT1. With "true" only the totals and retentions
     * are refreshed. It assigns no index; copiaNIFAcciones and calculosG2Acciones do that.
     */
    public static String calculaG2AColumna(final String forzarNoCalculo) {
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPACCIONES/DATO";
        boolean bForzarNoCalculo = false;
        if (forzarNoCalculo.equalsIgnoreCase("true")) {
            bForzarNoCalculo = true;
        }
        long lPos = mDeclara.getPosicion(sTabla);
        mDeclara.move(sTabla, lPos);
        if (bForzarNoCalculo == false) {
            // Inicializando al titular
            escribeTitular(mDeclara, quiendecl, "G2B_T");
            // Inicializando valores
            double dIT1 = obtenerValorPartida("IT1");
            double dIT2 = obtenerValorPartida("IT2");
            double dIT3 = obtenerValorPartida("IT3");
            double dIA1 = obtenerValorPartida("IA1");
            double dIA2 = obtenerValorPartida("IA2");
            double dIA3 = obtenerValorPartida("IA3");
            double dVIP1 = obtenerValorPartida("VIP1");
            double dVIP2 = obtenerValorPartida("VIP2");
            double dVIP3 = obtenerValorPartida("VIP3");
            double dIT2B = obtenerValorPartida("IT2B");
            double dIA2B = obtenerValorPartida("IA2B");
            double dGAN2G = obtenerValorPartida("GAN2G");
            double dPER2G = obtenerValorPartida("PER2G");
            // Calculando los valores
            double dRetorno1 = 0;
            double dRetorno2 = 0;
            // The fourth pair is split into a gain or a loss. For example, IT2B 1000 and IA2B 1200
            // give dRetorno1 0 and dRetorno2 200.
            if ((dIT2B - dIA2B) > 0) {
                dRetorno1 = dIT2B - dIA2B;
                dRetorno2 = 0;
            } else {
                dRetorno1 = 0;
                dRetorno2 = dIA2B - dIT2B;
            }
            // Columns A and B are the plain sums of all four transmission values and all four
            // acquisition values.
            double dG2B_A = dIT1 + dIT2 + dIT3 + dIT2B;
            double dG2B_B = dIA1 + dIA2 + dIA3 + dIA2B;
            // TIPOC chooses the reduction table used by calcularGredu, "1" or "2". Any other value
            // gives no reduced gain.
            String sG4BC = mDeclara.obtenerPartidaString("TIPOC");
            // Calculo GRedu1
            double dGanancia1 = dIT1 - dIA1;
            // Each pair's result is IT minus IA, and a negative value makes calcularGredu return
            // 0. The key read from TGPCn is trimmed because it is compared exactly with G21 to G28
            // and P2.
            String sG4BD1 = ((String) mDeclara.obtenerPartidaString("TGPC1")).trim();
            double dGRedu1 = calcularGredu(sG4BC, dIT1, dVIP1, dIA1, sG4BD1, dGanancia1);
            // Calculo GRedu2
            double dGanancia2 = dIT2 - dIA2;
            String sG4BD2 = ((String) mDeclara.obtenerPartidaString("TGPC2")).trim();
            double dGRedu2 = calcularGredu(sG4BC, dIT2, dVIP2, dIA2, sG4BD2, dGanancia2);
            // Calculo GRedu3
            double dGanancia3 = dIT3 - dIA3;
            String sG4BD3 = ((String) mDeclara.obtenerPartidaString("TGPC3")).trim();
            double dGRedu3 = calcularGredu(sG4BC, dIT3, dVIP3, dIA3, sG4BD3, dGanancia3);
            // Calculo G2B_C
            double dG2B_C = dRetorno1;
            // C starts from the fourth pair's gain and adds every pair whose key is not P2, losses
            // included. For example, pair results 2000 (G21), -500 (P2) and 300 (G22) add 2300.
            dG2B_C += calculaG2C(sG4BD1, sG4BD2, sG4BD3, dGanancia1, dGanancia2, dGanancia3);
            // Calculo G2B_D
            double dG2B_D = dGAN2G + dGRedu1 + dGRedu2 + dGRedu3;
            // Calculo G2B_E
            double dG2B_E = dRetorno2;
            // E starts from the fourth pair's loss and subtracts the results of P2 pairs, so the
            // P2 loss of -500 in the example above adds 500.
            dG2B_E += calculaG2E(sG4BD1, sG4BD2, sG4BD3, dGanancia1, dGanancia2, dGanancia3);
            // Calculo G2B_F
            double dG2B_F = dPER2G;
            // F starts from PER2G and, like E, subtracts P2 pair results, but only for pairs whose
            // VTX flag is exactly "false", ignoring case.
            String sVTX1 = mDeclara.obtenerPartidaString("VTX1");
            String sVTX2 = mDeclara.obtenerPartidaString("VTX2");
            String sVTX3 = mDeclara.obtenerPartidaString("VTX3");
            dG2B_F += calculaG2F(sG4BD1, sG4BD2, sG4BD3, dGanancia1, dGanancia2, dGanancia3, sVTX1,
                    sVTX2, sVTX3);
            // Se escriben todos los valores
            mDeclara.partidaModificada("G2B_A", "" + dG2B_A);
            mDeclara.establecerPartida("G2B_B", "" + dG2B_B);
            mDeclara.establecerPartida("G2B_C", "" + dG2B_C);
            mDeclara.establecerPartida("G2B_D", "" + dG2B_D);
            mDeclara.establecerPartida("G2B_E", "" + dG2B_E);
            mDeclara.establecerPartida("G2B_F", "" + dG2B_F);
            // The order value is D plus F.
            mDeclara.establecerPartida("ORDEN_G2_EMISORA", "" + (dG2B_D+dG2B_F));            
        }
        // Actualizar los resultados finales
        double dRT0 = FuncionesRenta.sumaPartidas(new Object[] {"G2B_D", sTabla});
        // The totals are sums of G2B_D and G2B_F over every row of the table. They are computed
        // even when the record itself was skipped.
        double dRT1 = FuncionesRenta.sumaPartidas(new Object[] {"G2B_F", sTabla});
        mDeclara.establecerPartida("G2B_RT0", "" + dRT0);
        mDeclara.establecerPartida("G2B_RT1", "" + dRT1);
        CalculosG1.calculaGRetenciones();
        // Puts the cursor back on the record it was on at entry.
        mDeclara.move(sTabla, lPos);
        return "true";
    }    

    //Asigna indice y titular a la emisora y la copia al conyuge y a la declaracion conjunta
    public static String copiaNIFAcciones() {
        // Assigns the index and holder of a share record as copiaNIFFondos does, but tests G2B_DE
        // for content. For the declarant or the spouse with BCOPIAR_G2A at 1, the record is also
        // copied to the other partner and the holder there is rewritten. On a joint return the
        // record is then copied into the family unit.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPACCIONES/DATO";

        long lPos = mDeclara.getPosicion(sTabla);
        mDeclara.move(sTabla, lPos);
        int iIndice = 0;
        String sIndice = "";
        String sIndice2 = "";
        String sNIF_;
        
            sIndice = mDeclara.obtenerPartidaString("INDICE_G2A");
            sNIF_ = mDeclara.obtenerPartidaString("G2B_DE");            
            // An index is drawn only when G2B_DE is not empty. An empty issuer field leaves index
            // 0, and no holder is written.
            if (sIndice == null || sIndice.equals("0")) {
              if (!"".equalsIgnoreCase(sNIF_)) {
                sIndice2 = mDeclara.obtenerPartidaString("INDICE_GENERAL");
                iIndice = Integer.parseInt(sIndice2);
                iIndice++;
                mDeclara.establecerPartida("INDICE_G2A", "" + iIndice);
                mDeclara.establecerPartida("INDICE_GENERAL", "" + iIndice);
              }
            } else {
                iIndice = Integer.parseInt(sIndice);
            }
            if (iIndice != 0) {
                String sT = "";
                if (quiendecl == Declarantes.Declarante) {
                    sT = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
                } else if (quiendecl == Declarantes.Conyuge) {
                    sT = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase()
                            .replaceAll("Ó", "O").replaceAll("Ò", "O");
                } else if (quiendecl == Declarantes.Hijo1) {
                    sT = Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
                } else if (quiendecl == Declarantes.Hijo2) {
                    sT = Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();
                }
                mDeclara.establecerPartida("G2B_T", sT);
            }
                
         // Only the declarant and the spouse take part in the copy between partners, so the
         // children skip it. quiendecl must not be null here.
         if (quiendecl.equals(Declarantes.Declarante)
            || quiendecl.equals(Declarantes.Conyuge)) {
            // BCOPIAR_G2A must hold an integer, and 1 means the record is copied to the partner.
            int esEstaFiscalmenteConjunta = Integer
                    .parseInt(mDeclara.obtenerPartidaString("BCOPIAR_G2A"));
            if (esEstaFiscalmenteConjunta == 1) {
                Declarantes quienContrario=null;
                if (quiendecl.equals(Declarantes.Declarante)) {
                    quienContrario = Declarantes.Conyuge;
                } else {
                    quienContrario = Declarantes.Declarante;
                }
                // copiarRegistroAConyugeAcciones finds the source declarant itself through
                // cualDeclaracion, so it runs before the partner's motor is fetched.
                copiarRegistroAConyugeAcciones();
                IMotor mContrario = FuncionesRenta
                        .irDeclaracion(quienContrario);
                // Inicializando al titular
                escribeTitular(mContrario,
                        quienContrario, "G2B_T");
                }
            }
        
            // Selects quiendecl again after the partner's holder was written. mDecla is used for
            // the family-unit copy and for the cursor restore.
            IMotor mDecla= FuncionesRenta.irDeclaracion(quiendecl);

        if (Irpf2010.isBConjunta()) {            
            // Passes false as the force flag, so the full set of share fields is built and copied.
            copiarAConjuntaA(mDecla, iIndice, false, sTabla);
            }         
        FuncionesRenta.irDeclaracion(quiendecl);
        mDecla.move(sTabla, lPos);
        return "true";
    }
    
    /**
     * Recalculates the other-asset record under the cursor. G4DB is the key: 1 to 5 use the
     * 17-entry coefficient table and the V3 columns, and any other key uses the 28-entry table and
     * the V1, V2 and V3 columns. V07ADQA plus V07GTA1 and V07GTA2, minus the four V07AMA values,
     * gives G4DF. G4DF is compared with G4DE (V01T1E minus V01G1E) to choose between the gain and
     * loss paths. With "true" only the G4T3 to G4T5 totals are refreshed.
     */
    public static String calculaG2OColumna(final String forzarNoCalculo) {
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPOTROS/DATO";

        boolean bForzarNoCalculo = false;
        if (forzarNoCalculo.equalsIgnoreCase("true")) {
            bForzarNoCalculo = true;
        }
        long lPos = mDeclara.getPosicion(sTabla);
        mDeclara.move(sTabla, lPos);
        double dG4DE = 0;
        double dG4DF = 0;
        // Everything up to escribirPartidasResultantes runs only in the full mode.
        if (bForzarNoCalculo == false) {
            // Inicializando al titular
            escribeTitular(mDeclara, quiendecl, "G4DT");

        // Inicializando atributos
        double dG4DB = obtenerValorPartida("G4DB");
        // The date strings read here feed the coefficient, COEFt and loss-year calculations and
        // are compared as "dd/MM/yyyy" text, for example with "31/12/1994".
        String sG4DC = mDeclara.obtenerPartidaString("G4DC");
        String sG4DD = mDeclara.obtenerPartidaString("G4DD");
        String sF1 = mDeclara.obtenerPartidaString("F1");
        String sF2 = mDeclara.obtenerPartidaString("F2");
        String sFECHDO94 = mDeclara.obtenerPartidaString("FECHDO94");
        String sFECHDO09 = mDeclara.obtenerPartidaString("FECHDO09");
        double dV07ADQA;
        double dV07GTA1;
        double dV07GTA2;
        double dV07AMA1;
        double dV07AMA2;
        double dV07AMA3 = 0;
        double dV07AMA4;

        // The key is compared as a double. An empty G4DB reads as 0 and goes to the other branch,
        // like keys 6 and 7. calculaCoeficientes1 sets the static coefficients that the next lines
        // multiply by, so it must run first.
        if (dG4DB == 1 || dG4DB == 2 || dG4DB == 3 || dG4DB == 4 || dG4DB == 5) {
            // Clave 1,2,3,4 y 5
            // Calcula coeficientes
            calculaCoeficientes1(dG4DB, sG4DC, sG4DD, sF1, sF2, sFECHDO94, sFECHDO09);
            // Calculando V07ADQA, V07GTA1 y V07GTA2
            dV07ADQA = CalculosRenta.redondea(obtenerValorPartida("V07ADQI") * dCOEFA, 2);
            // Each updated value is its input times a coefficient, rounded to 2 decimals. For
            // example, V07ADQI 10000 with dCOEFA 1.0100000 gives 10100.00.
            mDeclara.establecerPartida("V07ADQA", "" + dV07ADQA);
            dV07GTA1 = CalculosRenta.redondea(obtenerValorPartida("V07GT1") * dCOEFG1, 2);
            mDeclara.establecerPartida("V07GTA1", "" + dV07GTA1);
            dV07GTA2 = CalculosRenta.redondea(obtenerValorPartida("V07GT2") * dCOEFG2, 2);
            mDeclara.establecerPartida("V07GTA2", "" + dV07GTA2);
            leerPartidasV3I();
            // Calculo el V07V3A1-15 desde el V07V3I1-15
            calculosV3AClave1(dG4DB);
            // Esto guarda los 15 campos del V07V3A1 al V07V3A15
            escribirPartidasV3A(mDeclara);
            // Calculando hasta el V07AMA3
            double dV07AMI1 = obtenerValorPartida("V07AMI1");
            double dV07AMI2 = obtenerValorPartida("V07AMI2");
            double dV07AMI3 = obtenerValorPartida("V07AMI3");
            dV07AMA1 = CalculosRenta.redondea(dV07AMI1 * dCOEF93, 2);
            dV07AMA2 = CalculosRenta.redondea(dV07AMI2 * dCOEF94, 2);
            // The third amortisation uses the fixed multiplier 1.3502 only for key 1, and keys 2
            // to 5 keep it as entered. For those keys calculaCoeficientes1 has already set dCOEF93
            // and dCOEF94 to 1.
            if (dG4DB == 1) {
                dV07AMA3 = CalculosRenta.redondea(dV07AMI3 * 1.3502, 2);
            } else {
                dV07AMA3 = dV07AMI3;
            }
            // V07AMA4 is the rounded sum of the 15 updated V3 values.
            dV07AMA4 = CalculosRenta.redondea(dV07V3A1 + dV07V3A2 + dV07V3A3 + dV07V3A4
                    + dV07V3A5 + dV07V3A6 + dV07V3A7 + dV07V3A8 + dV07V3A9 + dV07V3A10
                    + dV07V3A11 + dV07V3A12 + dV07V3A13 + dV07V3A14 + dV07V3A15, 2);
            double dV07AMI4 = CalculosRenta.redondea(dV07V3I1 + dV07V3I2 + dV07V3I3 + dV07V3I4
                    + dV07V3I5 + dV07V3I6 + dV07V3I7 + dV07V3I8 + dV07V3I9 + dV07V3I10 + dV07V3I11
                    + dV07V3I12 + dV07V3I13 + dV07V3I14 + dV07V3A15, 2);
            //Salvacion del resto
            mDeclara.establecerPartida("V07AMA1", "" + dV07AMA1);
            mDeclara.establecerPartida("V07AMA2", "" + dV07AMA2);
            mDeclara.establecerPartida("V07AMA3", "" + dV07AMA3);
            mDeclara.establecerPartida("V07AMA4", "" + dV07AMA4);
            mDeclara.establecerPartida("V07AMI4", "" + dV07AMI4);
        } else {
            // Se calculan coeficientes
            calculaCoeficientes2(dG4DB, sG4DC, sG4DD, sF1, sF2, sFECHDO09);
            // For keys other than 1 to 5, calculaCoeficientes2 sets the coefficients. All three
            // input groups are read before any A value is derived.
            leerPartidasV1I();
            leerPartidasV2I();
            leerPartidasV3I();
            calculosV1A(dG4DB);
            calculosV2A(dG4DB);
            calculosV3AClave7(dG4DB);
            escribirPatidasV1A(mDeclara);
            escribirPartidasV2A(mDeclara);
            escribirPartidasV3A(mDeclara);
            //Calculando A
            dV07ADQA = CalculosRenta.redondea(obtenerValorPartida("V07ADQI") * dCOEFA, 2);
            mDeclara.establecerPartida("V07ADQA", "" + dV07ADQA);
            dV07GTA1 = CalculosRenta.redondea(obtenerValorPartida("V07GT1") * dCOEFG1, 2);
            mDeclara.establecerPartida("V07GTA1", "" + dV07GTA1);
            dV07GTA2 = CalculosRenta.redondea(obtenerValorPartida("V07GT2") * dCOEFG2, 2);
            mDeclara.establecerPartida("V07GTA2", "" + dV07GTA2);
            // Calculando los Totales
            double dV07MVI1 = CalculosRenta
                    .redondea((dV07V1I1 + dV07V1I2 + dV07V1I3 + dV07V1I4 + dV07V1I5 + dV07V1I6
                            + dV07V1I7 + dV07V1I8 + dV07V1I9 + dV07V1I10 + dV07V1I11), 2);
            // In this branch V07AMA1, V07AMA2 and V07AMA4 are the sums of the V1, V2 and V3 A
            // columns, and V07AMA3 is not assigned, so it stays 0 in the G4DF sum. dV07MVI1 and
            // dV07MVI2 are the sums of the V1 and V2 input columns.
            dV07AMA1 = CalculosRenta.redondea((dV07V1A1 + dV07V1A2 + dV07V1A3 + dV07V1A4 + dV07V1A5
                    + dV07V1A6 + dV07V1A7 + dV07V1A8 + dV07V1A9 + dV07V1A10 + dV07V1A11), 2);
            double dV07MVI2 = CalculosRenta.redondea((dV07V2I1 + dV07V2I2), 2);
            dV07AMA2 = CalculosRenta.redondea((dV07V2A1 + dV07V2A2), 2);
            double dV07MVI4 = CalculosRenta.redondea((dV07V3I1 + dV07V3I2 + dV07V3I3 + dV07V3I4
                    + dV07V3I5 + dV07V3I6 + dV07V3I7 + dV07V3I8 + dV07V3I9 + dV07V3I10 + dV07V3I11
                    + dV07V3I12 + dV07V3I13 + dV07V3I14 + dV07V3A15), 2);
            dV07AMA4 = CalculosRenta.redondea((dV07V3A1 + dV07V3A2 + dV07V3A3 + dV07V3A4 + dV07V3A5
                    + dV07V3A6 + dV07V3A7 + dV07V3A8 + dV07V3A9 + dV07V3A10 + dV07V3A11 + dV07V3A12
                    + dV07V3A13 + dV07V3A14 + dV07V3A15), 2);
            // Guardando los totales
            mDeclara.establecerPartida("V07AMA1", "" + dV07AMA1);
            mDeclara.establecerPartida("V07AMA2", "" + dV07AMA2);
            mDeclara.establecerPartida("V07AMA4", "" + dV07AMA4);
            mDeclara.establecerPartida("V07AMI1", "" + dV07MVI1);
            mDeclara.establecerPartida("V07AMI2", "" + dV07MVI2);
            mDeclara.establecerPartida("V07AMI4", "" + dV07MVI4);
        }
        // calculaREDU and calculaANOS change their fields only for keys 1 to 5. The values feed
        // the loss calculation for keys other than 6 and 7.
        calculaREDU(dG4DB);
        calculaANOS(dG4DB);
        // datInicio and datFin are declared here, and the calculation that follows does not read
        // them.
        int datInicio = 0; // dia inicio
        int datFin = 0; // dia fin
        // Calculando el COEFt
        double dDif = FuncionesRenta.restaFechas(sG4DD, sG4DC);
        int numAños = FuncionesRenta.numAnos(sG4DD, sG4DC);
        boolean comprobacion = FuncionesRenta.noEsExacto(sG4DD, sG4DC);
        // restaFechas, numAnos and noEsExacto compare G4DD with G4DC. calculaCOEFt sets dCOEFt
        // only when dDif is 0 or 1; otherwise the value from an earlier record stays.
        // leerPatidasDatosAdicionales must then load the V01 amounts and flags before G4DE and
        // either path are computed.
        calculaCOEFt(dDif, numAños, comprobacion);
        // Obteniendo datos adicionales
        leerPatidasDatosAdicionales(mDeclara);
        // Calculando G4DE
        dG4DE = CalculosRenta.redondea(dV01T1E - dV01G1E, 2);
        // Calculando G4DF
        dG4DF = CalculosRenta.redondea(dV07ADQA + dV07GTA1 + dV07GTA2 - dV07AMA1 - dV07AMA2
                - dV07AMA3 - dV07AMA4, 2);
        // Si G4DF es mayor que G4DE resulta una ganancia patrimonial
        if (dG4DF > dG4DE) {
            // For example, G4DE 8000 and G4DF 10000 take the gain path with G4DG 2000, while G4DF
            // 6000 takes the loss path with G4DI 2000. Equal values go to the loss path with G4DI
            // 0.
            calculaGanancias(dG4DF, dG4DE);
        } else {
            calculaPerdidas(dG4DF, dG4DE, dG4DB, sG4DC, sG4DD);
        }
        // G4DE and G4DF are written after the chosen path. escribirPartidasResultantes then writes
        // G4DG to G4DS and the order value from the static fields.
        mDeclara.establecerPartida("G4DE", "" + dG4DE);
        mDeclara.establecerPartida("G4DF", "" + dG4DF);
        // Una vez se escriben las partidas se escribe el resto
        escribirPartidasResultantes(mDeclara);
            
        }
        // The totals run in both modes and cover the whole table.
        escribirTotalesG4(mDeclara);
        
        mDeclara.move(sTabla, lPos);
        
        return "true";
    }

    /**
     * Maps the year in the last four characters of a date string to a multiplier. Years up to 1994
     * give the first entry, and later years index from 1994; for example, "15/06/1998" gives index
     * 4, which is 1.2532000. The year must be at most 2010 to stay inside the 17-entry table, and
     * a non-numeric year throws NumberFormatException.
     */
    private static double calcula17Elementos(String sFecha) {
        double[] dLista = {1.2780000, 1.3502000, 1.3040000, 1.2780000, 1.2532000, 1.2307000,
                1.2070000, 1.1833000, 1.1601000, 1.1374000, 1.1150000, 1.0932000, 1.0718000,
                1.0508000, 1.0302000, 1.0100000, 1.0000000};

        int numero = Integer.parseInt(sFecha.substring(sFecha.length() - 4, sFecha.length()));
        
        double dRetorno=0;
        // For 1994 itself the result is the first entry as well, since it falls in the first
        // branch.
        if (numero <= 1994) {
            dRetorno=dLista[0];
        } else {
        	dRetorno=dLista[numero-1994];
        }
        return dRetorno;
    }

    /**
     * Maps a date's year to a multiplier from a 28-entry table. Years before 1984 give the first
     * entry, and 1984 onwards use the year minus 1983 as the index; for example, "10/03/1990"
     * gives index 7, which is 1.5001000, and 1984 gives 2.0630000. Years up to 2010 stay inside
     * the table.
     */
    private static double calcula28Elementos(String sFecha) {
        double[] dLista = {2.2719000, 2.0630000, 1.9052000, 1.7937000, 1.7087000, 1.6324000,
                1.5612000, 1.5001000, 1.4488000, 1.4167000, 1.3982000, 1.3730000, 1.3180000,
                1.2553000, 1.2273000, 1.2114000, 1.2030000, 1.1969000, 1.1722000, 1.1580000,
                1.1385000, 1.1276000, 1.1127000, 1.0908000, 1.0674000, 1.0343000, 1.0120000,
                1.0000000};
        // The base year is parsed from this fixed string in the same way, which gives 1984.
        String sFecha1984 = "01/01/1984";
        int numero = Integer.parseInt(sFecha.substring(sFecha.length() - 4, sFecha.length()));
        double dRetorno=0;
        int numero2 = Integer.parseInt(sFecha1984.substring(sFecha1984.length() - 4,
                sFecha1984.length()));
        if (numero - numero2 < 0) {
            dRetorno = dLista[0];
        } else {
        	dRetorno=dLista[numero-1983];
        }
        return dRetorno;
    }
    /**
     * Calculos de la página G2DA
     */
    public static String calculaG2DAColumna(final String forzarNoCalculo) {
        // Handles the record under the cursor of G2GPIMPGANANT/DATO. It assigns INDICE_G2DA
        // through calculaIndice and sets or clears the holder G2D_AT depending on G2D_A2. On a
        // joint return it copies index, holder and amount to the family unit. It writes the table
        // sum of G2D_A2 into G2D_T0 for both the family unit and the declarant.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPIMPGANANT/DATO";
        int iForzarNoCalculo = 0;
        if (forzarNoCalculo.equalsIgnoreCase("true")) {
            iForzarNoCalculo = 1;
        }
        int iIndice = 0;

        long lPos = mDeclara.getPosicion(sTabla);
        mDeclara.move(sTabla, lPos);

        String sNuevoValor = "";
        if (iForzarNoCalculo == 0) {
            // calculaIndice assigns an index even when the record holds no amount, unlike the
            // funds path.
            iIndice = calculaIndice(mDeclara, "INDICE_G2DA");
            // Escribiendo el titular
            escribeTitular(mDeclara, quiendecl, "G2D_AT");
            // An empty or null G2D_A2 keeps the holder just written, a value that parses to 0
            // clears it, and any other value writes it again. A non-numeric value throws
            // NumberFormatException.
            if (mDeclara.obtenerPartidaString("G2D_A2") == null
                    || mDeclara.obtenerPartidaString("G2D_A2").equals("")) {
            } else {
                sNuevoValor = mDeclara.obtenerPartidaString("G2D_A2");
                if (Double.parseDouble(sNuevoValor) == 0) {
                    mDeclara.establecerPartida("G2D_AT", "");
                } else {
                    // Escribiendo el titular
                    escribeTitular(mDeclara, quiendecl, "G2D_AT");
                }
            }
        }
        double dRT0 = 0d;
        if (Irpf2010.isBConjunta()) {
            String sCampos = "";
            String sValoresBC = "";
            if (iForzarNoCalculo == 0) {
                sCampos = "INDICE_G2DA;";
                sCampos = sCampos + "G2D_AT;";
                sCampos = sCampos + "G2D_A2;";
                String sAT = "";
                // sNuevoValor is still empty when G2D_A2 was empty, so an empty amount is copied
                // in that case.
                sAT = mDeclara.obtenerPartidaString("G2D_AT").toString();
                sValoresBC = sValoresBC + "" + iIndice + "~";
                sValoresBC = sValoresBC + "" + sAT + "~";
                sValoresBC = sValoresBC + "" + sNuevoValor + "~";
            }
            //Obtengo los resultado de la unidad familiar y la calculo.
            IMotor mDeclaraC = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            if (iForzarNoCalculo == 0) {

                FuncionesRenta.copiarPartidas(sCampos, sValoresBC, Declarantes.UnidadFamiliar,
                        "INDICE_G2DA", "" + iIndice, sTabla);
            }

            //Escribir en la data del declarante
            dRT0 = FuncionesRenta.sumaPartidas(new Object[] {"G2D_A2", sTabla});
            // The sum is taken after the switch to the family unit and is written to that unit's
            // G2D_T0.
            mDeclaraC.establecerPartida("G2D_T0", "" + dRT0);

            mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
            mDeclara.move(sTabla, lPos);
        }

        // Taken after quiendecl is selected again on a joint return, and written to mDeclara's
        // G2D_T0 in both kinds of return.
        dRT0 = FuncionesRenta.sumaPartidas(new Object[] {"G2D_A2", sTabla});
        mDeclara.establecerPartida("G2D_T0", "" + dRT0);
        return "true";
    }

    /**
     * Calculos de la página G2DB
     */
    public static String calculaG2DBColumna(final String forzarNoCalculo) {
        // Same flow as calculaG2DAColumna for G2GPIMPPERANT/DATO, using G2D_B2, holder G2D_BT,
        // INDICE_G2DB and total G2D_T1. The holder is not written before G2D_B2 is inspected, so
        // an empty G2D_B2 leaves G2D_BT as it was.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPIMPPERANT/DATO";
        int iForzarNoCalculo = 0;
        if (forzarNoCalculo.equalsIgnoreCase("true")) {
            iForzarNoCalculo = 1;
        }
        int iIndice = 0;

        long lPos = mDeclara.getPosicion(sTabla);
        mDeclara.move(sTabla, lPos);

        String sNuevoValor = "";
        if (iForzarNoCalculo == 0) {
            // The index is assigned regardless of the amount, drawn from INDICE_GENERAL when
            // INDICE_G2DB is null or "0".
            iIndice = calculaIndice(mDeclara, "INDICE_G2DB");

            if (mDeclara.obtenerPartidaString("G2D_B2") == null
                    || mDeclara.obtenerPartidaString("G2D_B2").equals("")) {
            } else {
            	sNuevoValor = mDeclara.obtenerPartidaString("G2D_B2");
                if (Double.parseDouble(sNuevoValor) == 0) {
                    mDeclara.establecerPartida("G2D_BT", "");
                } else {
                    // Escribiendo el titular
                    escribeTitular(mDeclara, quiendecl, "G2D_BT");
                }
            }
        }
        double dRT1 = 0d;
        if (Irpf2010.isBConjunta()) {
            String sCampos = "";
            String sValoresBC = "";
            if (iForzarNoCalculo == 0) {
                sCampos = "INDICE_G2DB;";
                sCampos = sCampos + "G2D_BT;";
                sCampos = sCampos + "G2D_B2;";
                String sBT = "";
                sBT = mDeclara.obtenerPartidaString("G2D_BT").toString();
                sValoresBC = sValoresBC + "" + iIndice + "~";
                sValoresBC = sValoresBC + "" + sBT + "~";
                sValoresBC = sValoresBC + "" + sNuevoValor + "~";
            }
            //Obtengo los resultado de la unidad familiar y la calculo.
            IMotor mDeclaraC = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            if (iForzarNoCalculo == 0) {
                FuncionesRenta.copiarPartidas(sCampos, sValoresBC, Declarantes.UnidadFamiliar,
                        "INDICE_G2DB", "" + iIndice, sTabla);
            }
            //Escribir en la data del declarante
            dRT1 = FuncionesRenta.sumaPartidas(new Object[] {"G2D_B2", sTabla});
            mDeclaraC.establecerPartida("G2D_T1", "" + dRT1);

            mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
            mDeclara.move(sTabla, lPos);
        }
        dRT1 = FuncionesRenta.sumaPartidas(new Object[] {"G2D_B2", sTabla});
        mDeclara.establecerPartida("G2D_T1", "" + dRT1);
        return "true";
    }

    /**
     * Calculos de la página G2DC
     */
    public static String calculaG2DCColumna(final String forzarNoCalculo) {
        // Same flow for G2GPIMPGAN/DATO with amount G2D_C2, a second field G2D_C3, holder G2D_CT,
        // INDICE_G2DC and total G2D_T2. G2D_C2 and G2D_C3 are read before the force test, so they
        // are available to the family-unit copy.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPIMPGAN/DATO";
        int iForzarNoCalculo = 0;
        if (forzarNoCalculo.equalsIgnoreCase("true")) {
            iForzarNoCalculo = 1;
        }
        int iIndice = 0;

        long lPos = mDeclara.getPosicion(sTabla);
        mDeclara.move(sTabla, lPos);

        String sG2D_C2 = "";
        sG2D_C2 = mDeclara.obtenerPartidaString("G2D_C2");
        // A "0" is put in front so that an empty G2D_C3 parses as 0; for example, "3" becomes
        // "03", which parses to 3.
        String sG2D_C3 = "0" + mDeclara.obtenerPartidaString("G2D_C3");
        int iG2D_C3 = Integer.parseInt(sG2D_C3);
        if (iForzarNoCalculo == 0) {
            iIndice = calculaIndice(mDeclara, "INDICE_G2DC");
            if (((sG2D_C2 == null) || (sG2D_C2.equals("")) || (sG2D_C2.equals("0.0")))
                    && ((sG2D_C3 == null) || (sG2D_C3.equals("")))) {
                mDeclara.establecerPartida("G2D_CT", "");
            } else {
                // Escribiendo el titular
                escribeTitular(mDeclara, quiendecl, "G2D_CT");
            }
        }
        double dRT2 = 0d;
        if (Irpf2010.isBConjunta()) {
            String sCampos = "";
            String sValoresBC = "";
            if (iForzarNoCalculo == 0) {
                sCampos = "INDICE_G2DC;";
                sCampos = sCampos + "G2D_CT;";
                sCampos = sCampos + "G2D_C2;";
                sCampos = sCampos + "G2D_C3;";
                String sCT = "";
                sCT = mDeclara.obtenerPartidaString("G2D_CT").toString();
                sValoresBC = sValoresBC + "" + iIndice + "~";
                sValoresBC = sValoresBC + "" + sCT + "~";
                sValoresBC = sValoresBC + "" + sG2D_C2 + "~";
                // G2D_C3 is copied as the parsed integer, so leading zeros are dropped.
                sValoresBC = sValoresBC + "" + iG2D_C3 + "~";
            }
            //Obtengo los resultado de la unidad familiar y la calculo.
            IMotor mDeclaraC = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            if (iForzarNoCalculo == 0) {
                FuncionesRenta.copiarPartidas(sCampos, sValoresBC, Declarantes.UnidadFamiliar,
                        "INDICE_G2DC", "" + iIndice, sTabla);
            }            
            //Escribir en la data del declarante
            dRT2 = FuncionesRenta.sumaPartidas(new Object[] {"G2D_C2", sTabla});
            mDeclaraC.establecerPartida("G2D_T2", "" + dRT2);

            mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
            mDeclara.move(sTabla, lPos);
        }
        dRT2 = FuncionesRenta.sumaPartidas(new Object[] {"G2D_C2", sTabla});
        mDeclara.establecerPartida("G2D_T2", "" + dRT2);

        return "true";
    }
    
    /**
     * <p>
     * Método de cálculo de la pantalla G2F
     * </p>
     * 
     * @param calculoTotales
     * 
     * @param calculoLiquidacion
     * 
     * @return "true"
     */
    public static String calculosG2Fondos(final String calculoTotales, final String calculoLiquidacion) {
        // Runs calculaG2FColumna with calculoTotales as the force flag. It then runs compensation
        // for the declarant and, on a joint return, for the family unit, followed by A and E1.
        // calculoLiquidacion "true" also runs calculaLiquidacion. quiendecl is selected again
        // before A and at the end.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        FuncionesRenta.irDeclaracion(quiendecl);
                
        calculaG2FColumna(calculoTotales);
        CalculosG5.calculaG5Compensacion();

        if (Irpf2010.isBConjunta()) {
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            CalculosG5.calculaG5Compensacion();
        }

        FuncionesRenta.irDeclaracion(quiendecl);
        //lanzarReglas
        CalculosA.calculosA("false");
        // In each entry point here, setbVienedeA(true) is called right before calculosE1.
        CalculosE1.setbVienedeA(true);
        CalculosE1.calculosE1("false");
        int iCalculoLiquidacion = 0;
        if (calculoLiquidacion.equalsIgnoreCase("true")) {
            iCalculoLiquidacion = 1;
        }
        if (iCalculoLiquidacion != 0) {
            CalculosRenta.calculaLiquidacion();
        }

        FuncionesRenta.irDeclaracion(quiendecl);
        return "true";
    }

    /**
     * <p>
     * Recalcula todos los registros de la pantalla G2F
     * </p>
     * 
     * @return "true"
     */
    public static String calculosG2FondosTotal() {
        // Walks every row of G2GPFONDOS/DATO and fully recalculates each row whose holder G2A_T is
        // not empty. It then moves back to the first row and reruns compensation for the declarant
        // and, on a joint return, for the family unit.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(quiendecl);

        long ePos = 0;
        long fPos = motor.moveFirst("G2GPFONDOS/DATO");
        long recordCount = motor.recordCount("G2GPFONDOS/DATO");
        // The loop ends when fPos stops changing. Once fPos equals recordCount no further move is
        // made, so ePos catches up on the next test. This relies on positions counting up to
        // recordCount.
        while (ePos != fPos) {

            // Rows without a holder are skipped. A row gets a holder only after it has once been
            // fully calculated or had its NIF copied.
            String sNIF = motor.obtenerPartidaString("G2A_T");
            if (sNIF == null || sNIF.equals("")) {
            } else {
                calculaG2FColumna("false");
            }
            ePos = fPos;

            if (fPos != recordCount) {
                fPos = motor.moveNext("G2GPFONDOS/DATO");
            }
        }
        motor.moveFirst("G2GPFONDOS/DATO");
        CalculosG5.calculaG5Compensacion();
        if (Irpf2010.isBConjunta()) {
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            CalculosG5.calculaG5Compensacion();
        }
        FuncionesRenta.irDeclaracion(quiendecl);
        return "true";

    }

    /**
     * <p>
     * Método de cálculo de la pantalla G2B
     * </p>
     * 
     * @param strFC
     * 
     * @param calculoLiquidacion
     * 
     * @return "true"
     */
    public static String calculosG2Acciones(final String strFC, final String calculoLiquidacion) {
        // Runs calculaG2AColumna and compensation, then assigns the index unless strFC is "true".
        // For the declarant or spouse with BCOPIAR_G2A at 1, it copies the record to the partner
        // and writes the partner's holder and totals. On a joint return it mirrors the record into
        // the family unit, and it ends with A, E1 and the optional calculaLiquidacion.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);

        calculaG2AColumna(strFC);
        CalculosG5.calculaG5Compensacion();
        int iIndice = 0;

        String sTabla = "G2GPACCIONES/DATO";

        // The index is assigned after the column calculation, so that calculation runs without it
        // on a first pass.
        if (!strFC.equalsIgnoreCase("true")) {
            iIndice = calculaIndice(mDeclara, "INDICE_G2A");
        }
        
        // quiendecl must be set here. Children skip the partner copy, and BCOPIAR_G2A must parse
        // as an integer.
        if (quiendecl.equals(Declarantes.Declarante)
                || quiendecl.equals(Declarantes.Conyuge)) {
            int esEstaFiscalmenteConjunta = Integer
                    .parseInt(mDeclara.obtenerPartidaString("BCOPIAR_G2A"));
            if (esEstaFiscalmenteConjunta == 1) {
                Declarantes quienContrario=null;
                if (quiendecl.equals(Declarantes.Declarante)) {
                    quienContrario = Declarantes.Conyuge;
                } else {
                    quienContrario = Declarantes.Declarante;
                }
                
                // Only a flag that equals "false", ignoring case, copies to the partner. Any other
                // value that is not "true" still gets an index but no copy.
                if (strFC.equalsIgnoreCase("false")) {
                    copiarRegistroAConyugeAcciones();
                    IMotor mContrario = FuncionesRenta
                            .irDeclaracion(quienContrario);
                    // Inicializando al titular
                    escribeTitular(mContrario, quienContrario, "G2B_T");
                    // Calculo de resultados finales
                    double dRT0 = FuncionesRenta.sumaPartidas(new Object[] {
                            "G2B_D", sTabla });
                    double dRT1 = FuncionesRenta.sumaPartidas(new Object[] {
                            "G2B_F", sTabla });
                    // Escribir los valores del otro declarante
                    mContrario.establecerPartida("G2B_RT0", "" + dRT0);
                    mContrario.establecerPartida("G2B_RT1", "" + dRT1);
                    CalculosG5.calculaG5Compensacion();
                }
                CalculosA.calculosA("false");
                CalculosE1.setbVienedeA(true);
                CalculosE1.calculosE1("false");
    
            }
        }
        
        IMotor mDecla= FuncionesRenta.irDeclaracion(quiendecl);

        if (Irpf2010.isBConjunta()) {            
            // The force flag follows strFC. With "true" nothing is copied, and the family unit is
            // only selected.
            copiarAConjuntaA(mDecla, iIndice, strFC.equalsIgnoreCase("true"), sTabla);
            
            // These sums are taken after copiarAConjuntaA has selected the family unit, and the
            // results are written to mDecla's G2B_RT0 and G2B_RT1.
            double dRT0 = FuncionesRenta.sumaPartidas(new Object[] {
                    "G2B_D", sTabla });
            double dRT1 = FuncionesRenta.sumaPartidas(new Object[] {
                    "G2B_F", sTabla });
            // Escribir los valores
            mDecla.establecerPartida("G2B_RT0", "" + dRT0);
            mDecla.establecerPartida("G2B_RT1", "" + dRT1);
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            CalculosG5.calculaG5Compensacion();
        }
        FuncionesRenta.irDeclaracion(quiendecl);
        CalculosA.calculosA("false");
        CalculosE1.setbVienedeA(true);
        CalculosE1.calculosE1("false");
        
        int iCalculoLiquidacion = 0;
        if (calculoLiquidacion.equalsIgnoreCase("true")) {
            iCalculoLiquidacion = 1;
        }
        if (iCalculoLiquidacion != 0) {
            CalculosRenta.calculaLiquidacion();
        }

        FuncionesRenta.irDeclaracion(quiendecl);
        return "true";
    }
    
    /**
     * Copies the current share record from the selected declarant or spouse to the other partner.
     * An empty partner table calls copiarRama with false. A partner row found by INDICE_G2A calls
     * it with true. Otherwise the partner's last row decides: true when its holder G2B_T is empty,
     * false when it is not.
     */
    static void copiarRegistroAConyugeAcciones() {
		// origen
		Declarantes quiendecl = null;
		try {
			quiendecl = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor mAnterior = FuncionesRenta.irDeclaracion(quiendecl);
		String oIndice = mAnterior.obtenerPartidaString("INDICE_G2A");
		Declarantes destino = null;
		// Any source other than the declarant is treated as the spouse side and copies to the
		// declarant.
		if (quiendecl.equals(Declarantes.Declarante))
			destino = Declarantes.Conyuge;
		else
			destino = Declarantes.Declarante;

		String tabla = "G2GPACCIONES/DATO";
		IMotor mAnteriorDecl = FuncionesRenta.irDeclaracion(destino);

		// The record count is cast to int only for this comparison with zero.
		if ((int) mAnteriorDecl.recordCount(tabla) == 0) {
			mAnterior = FuncionesRenta.irDeclaracion(quiendecl);
			FuncionesRenta.copiarRama(quiendecl, destino, tabla, false);
		} else {

			// colocaMotorDeTablaEnPosicion receives the partner's motor and the source's
			// INDICE_G2A, and its result chooses the copy mode.
			if (FuncionesRenta.colocaMotorDeTablaEnPosicion(mAnteriorDecl,
					tabla, "INDICE_G2A", oIndice)) {
				FuncionesRenta.copiarRama(quiendecl, destino, tabla, true);
			} else {
				// With no match, the partner's last row is inspected to choose between the two
				// copy modes.
				mAnteriorDecl.moveLast(tabla);
				String valor = mAnteriorDecl.obtenerPartidaString("G2B_T");

				mAnterior = FuncionesRenta.irDeclaracion(quiendecl);

				if (valor == null || valor.equals(""))
					FuncionesRenta.copiarRama(quiendecl, destino, tabla, true);
				else
					FuncionesRenta.copiarRama(quiendecl, destino, tabla, false);
			}
		}
	}

    /**
     * <p>
     * Método de cálculo de otros elementos patrimoniales (G2GPOTROS)
     * </p>
     * 
     * @param strFC
     * 
     * @param calculoLiquidacion
     * 
     * @return "true"
     */
    public static String calculosG2Otros(final String strFC, final String calculoLiquidacion) {
        // Same flow as calculosG2Acciones for G2GPOTROS/DATO with BCOPIAR_G2O. For the partner it
        // forces a set of rules, writes the holder and G4 totals, and recalculates G3. G3 and
        // compensation also run for the declarant in both kinds of return.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);

        FuncionesRenta.irDeclaracion(quiendecl);

        calculaG2OColumna(strFC);

        // The index is assigned after the column calculation and even when strFC is "true", since
        // this call is not guarded.
        int iIndice = calculaIndice(mDeclara, "INDICE_G2O");

        if (quiendecl.equals(Declarantes.Declarante)
                || quiendecl.equals(Declarantes.Conyuge)) {
            int esEstaFiscalmenteConjunta = Integer
                    .parseInt(mDeclara.obtenerPartidaString("BCOPIAR_G2O"));
            if (esEstaFiscalmenteConjunta == 1) {
            	Declarantes quienContrario=null;
                if (quiendecl.equals(Declarantes.Declarante)) {
                    quienContrario = Declarantes.Conyuge;
                } else {
                    quienContrario = Declarantes.Declarante;
                }

                if (strFC.equalsIgnoreCase("false")) {
                    copiarRegistroAConyugeOtros();
                    IMotor mContrario = FuncionesRenta
                            .irDeclaracion(quienContrario);
                    // The rules run on the partner's motor right after the copy, before its holder
                    // and totals are written.
                    forzarReglas(mContrario);
                    escribeTitular(mContrario, quienContrario, "G4DT");
                    escribirTotalesG4(mContrario);
                    CalculosG3.calculosG3();
                    // Escribir los resultados finales del otro
                    // declarante.
                    CalculosG5.calculaG5Compensacion();
                }
                CalculosA.calculosA("false");
                CalculosE1.setbVienedeA(true);
                CalculosE1.calculosE1("false");
            }
        }
        // Escribir los valores del comun
        IMotor mDecla= FuncionesRenta.irDeclaracion(quiendecl);

        // copiarAConjuntaO also rewrites the G4 totals on mDecla. quiendecl is selected again
        // before G3 and compensation, and then the family unit gets its own compensation.
        if (Irpf2010.isBConjunta()) {
            copiarAConjuntaO(mDecla, iIndice, strFC.equalsIgnoreCase("true"), "G2GPOTROS/DATO");
            FuncionesRenta.irDeclaracion(quiendecl);
            CalculosG3.calculosG3();
            
            CalculosG5.calculaG5Compensacion();
            // Calculo de resultados finales en el comun unidad familiar
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            CalculosG5.calculaG5Compensacion();
        } else {
            CalculosG3.calculosG3();
            CalculosG5.calculaG5Compensacion();
        }
        FuncionesRenta.irDeclaracion(quiendecl);
        CalculosA.calculosA("false");
        CalculosE1.setbVienedeA(true);
        CalculosE1.calculosE1("false");
        int iCalculoLiquidacion = 0;
        if (calculoLiquidacion.equalsIgnoreCase("true")) {
            iCalculoLiquidacion = 1;
        }
        if (iCalculoLiquidacion != 0) {
            CalculosRenta.calculaLiquidacion();
        }

        FuncionesRenta.irDeclaracion(quiendecl);
        return "true";
    }
    
    /**
     * Builds a Reglas over the given motor and runs a fixed list of its rules in ascending number
     * order. The list is not contiguous: it runs 9040 to 9044, 9057 to 9085, then 9089, 9500, 9511
     * and 9513.
     */
    private static void forzarReglas(IMotor mContrario) {
		Reglas mReglas = new Reglas();
		mReglas.constructor(mContrario);
		
        mReglas.regla9040();
        mReglas.regla9041();
        mReglas.regla9042();
        mReglas.regla9043();
        mReglas.regla9044();
        
        mReglas.regla9057();
        mReglas.regla9058();
        mReglas.regla9059();
        mReglas.regla9060();
        mReglas.regla9061();
        mReglas.regla9062();
        mReglas.regla9063();
        mReglas.regla9064();
        mReglas.regla9065();
        mReglas.regla9066();
        mReglas.regla9067();
        mReglas.regla9068();
        mReglas.regla9069();
        mReglas.regla9070();
        mReglas.regla9071();
        mReglas.regla9072();
        mReglas.regla9073();
        mReglas.regla9074();
        mReglas.regla9075();
        mReglas.regla9076();
        mReglas.regla9077();
        mReglas.regla9078();
        mReglas.regla9079();
        mReglas.regla9080();
        mReglas.regla9081();
        mReglas.regla9082();
        mReglas.regla9083();
        mReglas.regla9084();
        mReglas.regla9085();
        mReglas.regla9089();
        mReglas.regla9500();
        mReglas.regla9511();
        mReglas.regla9513();
	}
    
    /**
     * Same decision as copiarRegistroAConyugeAcciones for G2GPOTROS/DATO. The partner's row is
     * looked up by INDICE_G2O, and the partner's last row is judged by its holder G4DT.
     */
    static void copiarRegistroAConyugeOtros() {
		// origen
		Declarantes quiendecl = null;
		try {
			quiendecl = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor mAnterior = FuncionesRenta.irDeclaracion(quiendecl);
		String oIndice = mAnterior.obtenerPartidaString("INDICE_G2O");
		Declarantes destino = null;
		if (quiendecl.equals(Declarantes.Declarante))
			destino = Declarantes.Conyuge;
		else
			destino = Declarantes.Declarante;
		IMotor mAnteriorDecl = FuncionesRenta.irDeclaracion(destino);

		String tabla = "G2GPOTROS/DATO";
		if ((int) mAnteriorDecl.recordCount(tabla) == 0) {
			mAnterior = FuncionesRenta.irDeclaracion(quiendecl);
			FuncionesRenta.copiarRama(quiendecl, destino, tabla, false);
		} else {

			if (FuncionesRenta.colocaMotorDeTablaEnPosicion(mAnteriorDecl,
					tabla, "INDICE_G2O", oIndice)) {
				FuncionesRenta.copiarRama(quiendecl, destino, tabla, true);
			} else {
				mAnteriorDecl.moveLast(tabla);
				String valor = mAnteriorDecl.obtenerPartidaString("G4DT");

				mAnterior = FuncionesRenta.irDeclaracion(quiendecl);

				if (valor == null || valor.equals(""))
					FuncionesRenta.copiarRama(quiendecl, destino, tabla, true);
				else
					FuncionesRenta.copiarRama(quiendecl, destino, tabla, false);
			}
		}

	}
    
    
    /**
     * <p>
     * Método de cálculo de la pantalla G2DA
     * </p>
     * 
     * @param strFC
     * 
     * @param calculoLiquidacion
     * 
     * @return "true"
     */
    public static String calculosG2DA(final String strFC, final String calculoLiquidacion) {
        // Wrapper around calculaG2DAColumna. It adds compensation for the declarant and, on a
        // joint return, for the family unit, then runs A, E1 and the optional calculaLiquidacion,
        // and finally selects quiendecl again.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        FuncionesRenta.irDeclaracion(quiendecl);

        calculaG2DAColumna(strFC);
        // calcula la compensación
        CalculosG5.calculaG5Compensacion();
        // calcular declaración conjunta
        if (Irpf2010.isBConjunta()) {
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            CalculosG5.calculaG5Compensacion();
        }

        FuncionesRenta.irDeclaracion(quiendecl);
        //lanzarReglas
        CalculosA.calculosA("false");
        CalculosE1.setbVienedeA(true);
        CalculosE1.calculosE1("false");

        int iCalculoLiquidacion = 0;
        if (calculoLiquidacion.equalsIgnoreCase("true")) {
            iCalculoLiquidacion = 1;
        }
        if (iCalculoLiquidacion != 0) {
            CalculosRenta.calculaLiquidacion();
        }
        FuncionesRenta.irDeclaracion(quiendecl);
        return "true";
    }
        

    /**
     * <p>
     * Método de cálculo de la pantalla G2DB
     * </p>
     * 
     * @param strFC
     * 
     * @param calculoLiquidacion
     * 
     * @return "true"
     */
    public static String calculosG2DB(final String strFC, final String calculoLiquidacion) {
        // Same wrapper sequence as calculosG2DA, around calculaG2DBColumna.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        FuncionesRenta.irDeclaracion(quiendecl);
        calculaG2DBColumna(strFC);

        CalculosG5.calculaG5Compensacion();

        // calcular declaración conjunta
        if (Irpf2010.isBConjunta()) {
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            CalculosG5.calculaG5Compensacion();
        }

        FuncionesRenta.irDeclaracion(quiendecl);
        //lanzarReglas
        CalculosA.calculosA("false");
        CalculosE1.setbVienedeA(true);
        CalculosE1.calculosE1("false");

        int iCalculoLiquidacion = 0;
        if (calculoLiquidacion.equalsIgnoreCase("true")) {
            iCalculoLiquidacion = 1;
        }
        if (iCalculoLiquidacion != 0) {
            CalculosRenta.calculaLiquidacion();
        }
        FuncionesRenta.irDeclaracion(quiendecl);
        return "true";
    }

    /**
     * <p>
     * Método de cálculo de la pantalla G2DC
     * </p>
     * 
     * @param strFC
     * 
     * @param calculoLiquidacion
     * 
     * @return "true"
     */
    
    public static String calculosG2DC(final String strFC, final String calculoLiquidacion) {
        // Same wrapper sequence as calculosG2DA, around calculaG2DCColumna.
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        FuncionesRenta.irDeclaracion(quiendecl);
        calculaG2DCColumna(strFC);
        CalculosG5.calculaG5Compensacion();

        // calcular declaración conjunta
        if (Irpf2010.isBConjunta()) {
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            CalculosG5.calculaG5Compensacion();
        }

        FuncionesRenta.irDeclaracion(quiendecl);
        //lanzarReglas
        CalculosA.calculosA("false");
        CalculosE1.setbVienedeA(true);
        CalculosE1.calculosE1("false");

        int iCalculoLiquidacion = 0;
        if (calculoLiquidacion.equalsIgnoreCase("true")) {
            iCalculoLiquidacion = 1;
        }
        if (iCalculoLiquidacion != 0) {
            CalculosRenta.calculaLiquidacion();
        }
        FuncionesRenta.irDeclaracion(quiendecl);
        return "true";
    }

    /**
     * Reads a field of the declarant reported by cualDeclaracion, not of any motor held by the
     * caller, and parses it as a double. Null or empty gives 0; for example, "1250.5" gives 1250.5
     * and "" gives 0. Text that is not a number throws NumberFormatException.
     */
    private static double obtenerValorPartida(String sNombrePartida) {
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        double dRetorno = 0;
        if (mDeclara.obtenerPartidaString(sNombrePartida) == null
                || mDeclara.obtenerPartidaString(sNombrePartida).equals("")) {
        } else {
            dRetorno = Double.parseDouble("" + mDeclara.obtenerPartidaString(sNombrePartida));
        }
        return dRetorno;
    }

    /**
     * Returns the record's index from the field sOrigen. When that field is null or "0", it
     * assigns INDICE_GENERAL plus one and stores the new value in both fields; for example, a
     * counter at 7 gives 8 to both. An empty string is not treated as unassigned and throws on
     * parsing.
     */
    private static int calculaIndice(IMotor mDeclara, String sOrigen) {
        int iIndice = 0;
        //Obteniendo el indice
        String sNIF_ = "";        
            sNIF_ = mDeclara.obtenerPartidaString(sOrigen);
            if (sNIF_ == null || sNIF_.equals("0")) {
                String sIndice = mDeclara.obtenerPartidaString("INDICE_GENERAL");
                iIndice = Integer.parseInt(sIndice);
                iIndice++;
                mDeclara.establecerPartida(sOrigen, "" + iIndice);
                mDeclara.establecerPartida("INDICE_GENERAL", "" + iIndice);
            } else {
                iIndice = Integer.parseInt(sNIF_);
            }        
        return iIndice;
    }
    
    /**
     * Writes the upper-cased resource label of the declarant into camDestino, with Ó and Ò
     * replaced by O for the spouse. Any other declarant, such as the family unit, gets an empty
     * string.
     */
    private static void escribeTitular(IMotor mDeclara, Declarantes quiendecl, String camDestino) {
        String sT = "";

        if (quiendecl == Declarantes.Declarante) {
            sT = Aplicacion.getmResource().getString("menu.declarante");
            sT = sT.toUpperCase();
        } else if (quiendecl == Declarantes.Conyuge) {
            sT = Aplicacion.getmResource().getString("menu.conyuge");
            sT = sT.toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O");
        } else if (quiendecl == Declarantes.Hijo1) {
            sT = Aplicacion.getmResource().getString("menu.hijo1");
            sT = sT.toUpperCase();
        } else if (quiendecl == Declarantes.Hijo2) {
            sT = Aplicacion.getmResource().getString("menu.hijo2");
            sT = sT.toUpperCase();
        }
        mDeclara.establecerPartida(camDestino, sT);
    }

    /***
     * @param G4BC
     *            tipo de calculo ("1" o "2").
     * @param dIT
     *            valor de transmision.
     * @param dVIP
     *            valor inicial ponderado.
     * @param dIA
     *            valor de adquisicion.
     * @param G4BD
     *            clave de reduccion.
     * @param dGanancia
     *            es ganancia o perdida.
     * @return la ganancia reducida
     */
    private static double calcularGredu(String G4BC, double dIT, double dVIP, double dIA,
            String G4BD, double dGanancia) {
        // Only a positive gain is reduced. A zero or negative gain, or a G4BC other than "1" or
        // "2", gives 0.
        double dResultado = 0;
        // sG4BC = Tipo de C
        if (dGanancia > 0) {
            if ("1".equals(G4BC))
            {
                dResultado = calcularGreduT1(dIT, dVIP, dIA, G4BD, dGanancia);
            } else if ("2".equals(G4BC))
            {
                dResultado = calcularGreduT2(dIT, dVIP, dIA, G4BD, dGanancia);
            }
        } else {
            dResultado = 0;
        }
        return dResultado;
    }

    /**
     * Adds the results of pairs whose key is not P2, including negative ones. A null key throws on
     * comparison.
     */
    private static double calculaG2C(String sG4BD1, String sG4BD2, String sG4BD3, double dGanancia1,
            double dGanancia2, double dGanancia3) {
        double dResultado = 0;
        if (!sG4BD1.equalsIgnoreCase("P2")) {
            dResultado += dGanancia1;
        }
        if (!sG4BD2.equalsIgnoreCase("P2")) {
            dResultado += dGanancia2;
        }
        if (!sG4BD3.equalsIgnoreCase("P2")) {
            dResultado += dGanancia3;
        }
        return dResultado;
    }

    /**
     * Subtracts the results of P2 pairs, so a P2 result of -500 adds 500 and a positive P2 result
     * lowers the total.
     */
    private static double calculaG2E(String sG4BD1, String sG4BD2, String sG4BD3, double dPerdida1,
            double dPerdida2, double dPerdida3) {
        double dResultado = 0;

        if (sG4BD1.equalsIgnoreCase("P2")) {
            dResultado -= dPerdida1;
        }
        if (sG4BD2.equalsIgnoreCase("P2")) {
            dResultado -= dPerdida2;
        }
        if (sG4BD3.equalsIgnoreCase("P2")) {
            dResultado -= dPerdida3;
        }

        return dResultado;
    }

    /**
     * Same as calculaG2E, except that a P2 pair counts only when its VTX flag equals "false". A
     * VTX of "true", or any other text, leaves the pair out.
     */
    private static double calculaG2F(String sG4BD1, String sG4BD2, String sG4BD3,
            double dPerdida1, double dPerdida2, double dPerdida3, String sVTX1, String sVTX2,
            String sVTX3) {
        double dResultado = 0;

        if (sG4BD1.equalsIgnoreCase("P2") && sVTX1.equalsIgnoreCase("false")) {
            dResultado -= dPerdida1;
        }
        if (sG4BD2.equalsIgnoreCase("P2") && sVTX2.equalsIgnoreCase("false")) {
            dResultado -= dPerdida2;
        }
        if (sG4BD3.equalsIgnoreCase("P2") && sVTX3.equalsIgnoreCase("false")) {
            dResultado -= dPerdida3;
        }

        return dResultado;
    }

    /**
     * Builds the field and value lists for one share record and copies them into the family unit,
     * keyed by INDICE_G2A. When BCOPIAR_G2A is 1, the holder becomes the upper-cased menu.comun
     * label with Ú replaced by U, and each amount from A to F is doubled; for example, G2B_D 1500
     * goes as 3000.0. The amounts come from obtenerValorPartida, so they are read from the
     * selected declarant, while the text fields come from mOrigen.
     */
    private static void copiarAConjuntaA(IMotor mOrigen, int iIndice, boolean bForzarNoCalculo,
            String sTabla) {

        String sCampos = "";
        String sValoresBC = "";
        if (bForzarNoCalculo == false) {
            sCampos = "INDICE_G2A;";
            sCampos = sCampos + "G2B_T;";
            sCampos = sCampos + "BCOPIAR_G2A;";
            sCampos = sCampos + "G2B_DE;";
            sCampos = sCampos + "G2B_A;";
            sCampos = sCampos + "G2B_B;";
            sCampos = sCampos + "G2B_C;";
            sCampos = sCampos + "G2B_D;";
            sCampos = sCampos + "G2B_E;";
            sCampos = sCampos + "G2B_F;";
            sCampos = sCampos + "ORDEN_G2_EMISORA;";

            String sNombre = "";
            String sNIF = "";
            String sNumericos = "";
            sNombre = mOrigen.obtenerPartidaString("G2B_T");
            sNIF = mOrigen.obtenerPartidaString("G2B_DE");
            double dA = obtenerValorPartida("G2B_A");
            double dB = obtenerValorPartida("G2B_B");
            double dC = obtenerValorPartida("G2B_C");
            double dD = obtenerValorPartida("G2B_D");
            double dE = obtenerValorPartida("G2B_E");
            double dF = obtenerValorPartida("G2B_F");
            String sOrden= mOrigen.obtenerPartidaString("ORDEN_G2_EMISORA");

            sValoresBC = sValoresBC + "" + iIndice + "~";
            // BCOPIAR_G2A must parse as an integer. Its value is copied too, so the family unit
            // knows the row was shared.
            int comprobacion = Integer.parseInt(mOrigen.obtenerPartidaString("BCOPIAR_G2A"));
            if (comprobacion == 1) {
                sNombre = Aplicacion.getmResource().getString("menu.comun").toUpperCase()
                        .replaceAll("Ú", "U");
                dA = dA*2;
                dB = dB*2;
                dC = dC*2;
                dD = dD*2;
                dE = dE*2;
                dF = dF*2;                
            }
            sValoresBC = sValoresBC + "" + sNombre + "~";
            sValoresBC = sValoresBC + "" + comprobacion + "~";
            sValoresBC = sValoresBC + "" + sNIF + "~";
            sNumericos = "" + dA;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dB;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dC;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dD;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dE;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dF;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sValoresBC = sValoresBC + "" + sOrden  + "~";
        }
        // The family unit is selected in both modes and is still selected when the method returns,
        // so callers select the declarant again themselves.
        FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        if (bForzarNoCalculo == false) {
            FuncionesRenta.copiarPartidas(sCampos, sValoresBC, Declarantes.UnidadFamiliar,
                    "INDICE_G2A", "" + iIndice, sTabla);
        }
    }

    /***
     * @param dIT
     *            valor de transmision.
     * @param dVIP
     *            valor inicial ponderado.
     * @param dIA
     *            valor de adquisicion.
     * @param sTGPC
     *            clave de reduccion.
     * @param dGanancia
     *            ganancia.
     * @return la ganancia reducida
     */
    private static double calcularGreduT1(double dIT, double dVIP, double dIA, String sTGPC,
            double dGanancia) {
        // Three cases. When IT is not above VIP, the whole gain is scaled by the key's factor.
        // When VIP is above IA, IT minus VIP is kept whole and only VIP minus IA is scaled.
        // Otherwise the gain IT minus IA is kept whole. For example, IT 5000, VIP 4000, IA 3000
        // and key G22 give 1000 + 0.75 × 1000 = 1750.
        double dGranReduccion = 0;
        if (dIT <= dVIP) {
            dGranReduccion = calcularGreduT1ITMenorVIP(sTGPC, dGanancia);
        } else {
            if (dVIP > dIA) {
                dGranReduccion = calcularGreduT1VIPMayorIA(sTGPC, dVIP, dIA, dIT);
            } else {
                dGranReduccion = dIT - dIA;
            }
        }
        return dGranReduccion;
    }

    /***
     * @param dIT
     *            valor de transmision.
     * @param dVIP
     *            valor inicial ponderado.
     * @param dIA
     *            valor de adquisicion.
     * @param sTGPC
     *            clave de reduccion.
     * @param dGanancia
     *            ganancia.
     * @return la ganancia reducida
     */
    private static double calcularGreduT2(double dIT, double dVIP, double dIA, String sTGPC,
            double dGanancia) {
        // Same three cases as calcularGreduT1, using the factors of the second table.
        double dGranReduccion = 0;
        if (dIT <= dVIP) {
            dGranReduccion = calcularGreduT2ITMenorVIP(sTGPC, dGanancia);

        } else {
            if (dVIP > dIA) {
                dGranReduccion = calcularGreduT2VIPMayorIA(sTGPC, dVIP, dIA, dIT);
            } else {
                dGranReduccion = dIT - dIA;
            }
        }
        return dGranReduccion;
    }

    /**
     * Factors by key are G21 1, G22 0.75, G23 0.5, G24 0.25 and G25 0, and an unknown key gives 0.
     * For example, a gain of 2000 with G23 gives 1000.
     */
    private static double calcularGreduT1ITMenorVIP(String sTGPC, double dGanancia) {
        double dGranReduccion = 0;
        if (sTGPC.equalsIgnoreCase("G21"))
        // Si menor dos años
        {
            dGranReduccion = dGanancia;
        } else if (sTGPC.equalsIgnoreCase("G22"))
        // Si mayor de dos a tres años
        {
            dGranReduccion = dGanancia * 0.75;
        } else if (sTGPC.equalsIgnoreCase("G23"))
        // Si menor de tres a cuatro
        {
            dGranReduccion = dGanancia * 0.5;
        } else if (sTGPC.equalsIgnoreCase("G24"))
        // Si menor de cuatro a cinco
        {
            dGranReduccion = dGanancia * 0.25;
        } else if (sTGPC.equalsIgnoreCase("G25"))
        // Si menor de cinco años
        {
            dGranReduccion = 0;
        }
        return dGranReduccion;
    }

    /**
     * Keeps IT minus VIP and scales VIP minus IA by the same factors as calcularGreduT1ITMenorVIP.
     * An unknown key gives 0, not IT minus VIP.
     */
    private static double calcularGreduT1VIPMayorIA(String sTGPC, double dVIP, double dIA,
            double dIT) {
        double dGranReduccion = 0;
        // Continua todos los casos vip>ia
        double dParcial1 = dVIP - dIA;

        if (sTGPC.equalsIgnoreCase("G21"))
        // Si menor dos años
        {
            dGranReduccion = dIT - dVIP + dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G22"))
        // Si mayor de dos a tres años
        {
            dGranReduccion = dIT - dVIP + 0.75 * dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G23"))
        // Si menor de tres a cuatro
        {
            dGranReduccion = dIT - dVIP + 0.5 * dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G24"))
        // Si menor de cuatro a cinco
        {
            dGranReduccion = dIT - dVIP + 0.25 * dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G25"))
        // Si menor de cinco años
        {
            dGranReduccion = dIT - dVIP;
        }
        return dGranReduccion;
    }

    /**
     * The factors fall by 0.1428 per key, from G21 at 1 to G27 at 0.1432, and G28 gives 0. For
     * example, a gain of 1000 with G24 gives 571.6.
     */
    private static double calcularGreduT2ITMenorVIP(String sTGPC, double dGanancia) {
        double dGranReduccion = 0;

        // El dIT es menor que el dVIP
        if (sTGPC.equalsIgnoreCase("G21"))
        // Si menor de uno a dos años
        {
            dGranReduccion = dGanancia;

        } else if (sTGPC.equalsIgnoreCase("G22"))
        // Si mayor de uno y menor dos a tres años
        {
            dGranReduccion = dGanancia * 0.8572;

        } else if (sTGPC.equalsIgnoreCase("G23"))
        // Si mayor de dos y menor tres a cuatro años
        {
            dGranReduccion = dGanancia * 0.7144;

        } else if (sTGPC.equalsIgnoreCase("G24"))
        // Si mayor de tres y menor de cuatro a cinco años
        {
            dGranReduccion = dGanancia * 0.5716;

        } else if (sTGPC.equalsIgnoreCase("G25"))
        // Si mayor de cuatro y menor de cinco a seis años
        {
            dGranReduccion = dGanancia * 0.4288;

        } else if (sTGPC.equalsIgnoreCase("G26"))
        // Si mayor de cinco y menor de seis a siete años
        {
            dGranReduccion = dGanancia * 0.286;

        } else if (sTGPC.equalsIgnoreCase("G27"))
        // Si mayor de seis y menor de siete hasta ocho años
        {
            dGranReduccion = dGanancia * 0.1432;

        } else if (sTGPC.equalsIgnoreCase("G28"))
        // Si más de 8 años
        {
            dGranReduccion = 0;
        }
        return dGranReduccion;
    }

    /**
     * For example, IT 5000, VIP 4000, IA 3000 and key G25 give 1000 + 0.4288 × 1000 = 1428.8. An
     * unknown key gives 0.
     */
    private static double calcularGreduT2VIPMayorIA(String sTGPC, double dVIP, double dIA,
            double dIT) {
        double dGranReduccion = 0;
        // Continua todos los casos vip>ia
        double dParcial1 = dVIP - dIA;

        if (sTGPC.equalsIgnoreCase("G21"))
        // Si menor de uno hasta dos años
        {
            dGranReduccion = dIT - dVIP + dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G22"))
        // Si mayor de uno y menor de dos hasta tres años
        {
            dGranReduccion = dIT - dVIP + 0.8572 * dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G23"))
        // Si mayor de dos y menor de tres hasta cuatro años
        {
            dGranReduccion = dIT - dVIP + 0.7144 * dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G24"))
        // Si mayor de tres y menor de cuatro hasta cinco años
        {
            dGranReduccion = dIT - dVIP + 0.5716 * dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G25"))
        // Si mayor de cuatro y menor de cinco hasta seis años
        {
            dGranReduccion = dIT - dVIP + 0.4288 * dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G26"))
        // Si mayor de cinco y menor de seis hasta siete años
        {
            dGranReduccion = dIT - dVIP + 0.286 * dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G27"))
        // Si mayor de seis y menor de siete hasta ocho años
        {
            dGranReduccion = dIT - dVIP + 0.1432 * dParcial1;
        } else if (sTGPC.equalsIgnoreCase("G28"))
        // Si mayor de ocho
        {
            dGranReduccion = dIT - dVIP;
        }
        return dGranReduccion;
    }

    /**
     * Calcula los coeficientes para las claves 1 a 5 de G4DB
     */
    private static void calculaCoeficientes1(double dG4DB, String sG4DC, String sG4DD,
            String sF1, String sF2, String sFECHDO94, String sFECHDO09) {
        // Si dG4DB es diferente a 2, 3, 4 o 5
        if (dG4DB != 2 && dG4DB != 3 && dG4DB != 4 && dG4DB != 5) {
            // Since the caller uses this method only for keys 1 to 5, this branch serves key 1. A
            // G4DD of exactly 31/12/1994 takes 1.3502. An empty date keeps the previous dCOEFA,
            // and any other date is looked up with calcula17Elementos. A span to G4DC of 365 days
            // or less then overrides the result with 1.
            if (sG4DD.equals("31/12/1994")) {
                dCOEFA = 1.3502;
            } else {
                if (!(sG4DD == null) && !sG4DD.equals("")) {
                    dCOEFA = calcula17Elementos(sG4DD);
                }
            }
            // Sin actualizacion si entre las fechas no media mas de un año
            if (FuncionesRenta.totalDias(sG4DD, sG4DC) <= 365) {
                dCOEFA = 1;
            }

            // Coeficiente V07GT1
            calculaCoefFechas(sF1, 1, sG4DC);

            // Coeficiente V07GT2
            calculaCoefFechas(sF2, 2, sG4DC);

            // dCOEF93 is fixed, and dCOEF94 depends only on whether FECHDO94 is exactly
            // 31/12/1994.
            dCOEF93 = 1.2780000;
            if (sFECHDO94.equals("31/12/1994")) {
                dCOEF94 = 1.3502;
            } else {
                dCOEF94 = 1.2780000;
            }
            // Calculo de coeficiente 2009
            long lResto = FuncionesRenta.totalDias(sFECHDO09, sG4DC);
            // dCOEF2009 is 1 for 31/12/2009, for an empty date or for a span of at most 365 days,
            // and 1.0100000 otherwise. It multiplies V07V3I14 in calculosV3AClave1.
            if (sFECHDO09.equals("31/12/2009") || lResto <= 365 || sFECHDO09.equals("")) {
                dCOEF2009 = 1;
            } else {
                dCOEF2009 = 1.0100000;
            }
        } else {
            // Keys 2 to 5 set these five coefficients to 1 and leave dCOEF2009 as it was.
            // calculosV3AClave1 does not read dCOEF2009 for those keys.
            dCOEFA = 1;
            dCOEFG1 = 1;
            dCOEFG2 = 1;
            dCOEF93 = 1;
            dCOEF94 = 1;
        }
    }

    /**
     * Used for keys other than 1 to 5. Key 7 sets the A, G1 and G2 coefficients to 1 and leaves
     * dCOEF2009 unchanged. Other keys look up each date with calcula28Elementos, fall back to 1
     * for spans of 365 days or less, and set dCOEF2009 to 1 or 1.0120000 by the same test as
     * calculaCoeficientes1. An empty date keeps that coefficient's previous value unless the span
     * test sets 1.
     */
    private static void calculaCoeficientes2(double dG4DB, String sG4DC, String sG4DD,
            String sF1, String sF2, String sFECHDO09) {
        if (dG4DB == 7) {
            dCOEFA = 1;
            dCOEFG1 = 1;
            dCOEFG2 = 1;
        } else {
            // Calculando los coeficiente A, G1 Y G2
            if (!(sG4DD == null) && !sG4DD.equals("")) {
                dCOEFA = calcula28Elementos(sG4DD);
            }
            if (FuncionesRenta.totalDias(sG4DD, sG4DC) <= 365) {
                dCOEFA = 1;
            }
            if (!(sF1 == null) && !sF1.equals("")) {
                dCOEFG1 = calcula28Elementos(sF1);
            }
            if (FuncionesRenta.totalDias(sF1, sG4DC) <= 365) {
                dCOEFG1 = 1;
            }
            if (!(sF2 == null) && !sF2.equals("")) {
                dCOEFG2 = calcula28Elementos(sF2);
            }
            if (FuncionesRenta.totalDias(sF2, sG4DC) <= 365) {
                dCOEFG2 = 1;
            }

            // Calculo de coeficiente
            long lResto = FuncionesRenta.totalDias(sFECHDO09, sG4DC);
            if (sFECHDO09.equals("31/12/2009") || lResto <= 365 || sFECHDO09.equals("")) {
                dCOEF2009 = 1;
            } else {
                dCOEF2009 = 1.0120000;
            }
        }
    }

    /**
     * The reduction factor is 0.1111 for keys 1 and 2, 0.1428 for keys 3 and 5 and 0.25 for key 4.
     * Other keys keep the last value.
     */
    private static void calculaREDU(double dG4DB) {
        if (dG4DB == 1 || dG4DB == 2) {
            dREDU = 0.1111;
        } else if (dG4DB == 3 || dG4DB == 5) {
            dREDU = 0.1428;
        } else if (dG4DB == 4) {
            dREDU = 0.25;
        }
    }

    /**
     * The year limit is 8 for keys 1 and 2, 6 for keys 3 and 5 and 3 for key 4. Once G4DK exceeds
     * it, G4DL equals G4DJ in calculaPerdidas.
     */
    private static void calculaANOS(double dG4DB) {
        if (dG4DB == 1 || dG4DB == 2) {
            dANOSe = 8;
        } else if (dG4DB == 3 || dG4DB == 5) {
            dANOSe = 6;
        } else if (dG4DB == 4) {
            dANOSe = 3;
        }
    }

    /**
     * Only a dDif of 0 or 1 changes dCOEFt. The checks run in sequence and the last match wins:
     * one year sets 0.04, each band from 1-2 to 11-12 years overwrites it, and 12 years inexact or
     * more than 12 sets 1. For example, numAños 3 with comprobacion true matches band 3-4 and
     * gives 0.19, while with comprobacion false it matches band 2-3 and gives 0.12.
     */
    private static void calculaCOEFt(double dDif, int numAños, boolean comprobacion) {
        if(dDif == 0 || dDif ==1)
        {        	
            calculaCOEFt1Ano(numAños, comprobacion);
            if (calculaCOEFt2Anos(numAños,1,2,comprobacion))
                dCOEFt = 0.08;
            if (calculaCOEFt2Anos(numAños,2,3,comprobacion))
            	dCOEFt = 0.12;
            if (calculaCOEFt2Anos(numAños,3,4,comprobacion))
                dCOEFt = 0.19;
            if (calculaCOEFt2Anos(numAños,4,5,comprobacion))
            	dCOEFt = 0.26;
            if (calculaCOEFt2Anos(numAños,5,6,comprobacion))
            	dCOEFt = 0.33;
            if (calculaCOEFt2Anos(numAños,6,7,comprobacion))
            	dCOEFt = 0.40;
            if (calculaCOEFt2Anos(numAños,7,8,comprobacion))
            	dCOEFt = 0.47;
            if (calculaCOEFt2Anos(numAños,8,9,comprobacion))
            	dCOEFt = 0.54;
            if (calculaCOEFt2Anos(numAños,9,10,comprobacion))
            	dCOEFt = 0.61;
            if (calculaCOEFt2Anos(numAños,10,11,comprobacion))
            	dCOEFt = 0.74;
            if (calculaCOEFt2Anos(numAños,11,12,comprobacion))
            	dCOEFt = 0.87;
            calculaCOEFt12Anos(numAños,comprobacion);
            
        }

    }

    /**
     * Matches numAños against the lower bound when comprobacion is true and against the upper
     * bound when it is false. && binds tighter than ||, so each pair is tested on its own.
     */
    private static boolean calculaCOEFt2Anos(int numAños, int fechIni, int fechFin, boolean comprobacion) {
    	boolean bRes = false;
    	if (numAños == fechIni && comprobacion || numAños == fechFin && !comprobacion)
    		bRes=true;
		return bRes;
	}

	/**
	 * Sets 0.04 for zero years, or for one year when comprobacion is false, and otherwise leaves
	 * dCOEFt unchanged.
	 */
	private static void calculaCOEFt1Ano(int numAños, boolean comprobacion) {
		if (numAños == 0 || numAños == 1 && !comprobacion)
			dCOEFt = 0.04;
		
	}

	/**
	 * Sets 1 for twelve years when comprobacion is true, or for any count above twelve. Because it
	 * runs last, it overrides the bands.
	 */
	private static void calculaCOEFt12Anos(int numAños, boolean comprobacion) {
		if (numAños == 12 && comprobacion || numAños > 12)
        	dCOEFt = 1;
		
	}

	/**
	 * G4DG is G4DF minus G4DE. G4DH is G4DG scaled by V01C1E / V01T1E when V01OPX is "true" and
	 * V01T1E is nonzero, and G4DG otherwise; V01TX2 "true" forces it to 0. For example, G4DG 2000,
	 * V01C1E 500 and V01T1E 1000 give G4DH 1000.00. All loss fields are reset to 0.
	 */
	private static void calculaGanancias(double dG4DF, double dG4DE) {
        dG4DG = dG4DF - dG4DE;
        // Si V01OPX, se aplica la proporcion V01C1E / V01T1E
        if (sV01OPX.equalsIgnoreCase("true") && dV01T1E != 0) {
            dG4DH = CalculosRenta.redondea(dG4DG * dV01C1E / dV01T1E, 2);
        } else {
            dG4DH = dG4DG;
        }
        if (sV01TX2.equalsIgnoreCase("true")) {
            dG4DH = 0;
        }
        dG4DI = 0;
        dG4DJ = 0;
        dG4DK = 0;
        dG4DL = 0;
        dG4DM = 0;
        dG4DN = 0;
        dG4DO = 0;
        dG4DP = 0;
        dG4DQ = 0;
        dG4DR = 0;
        dG4DS = 0;
    }

    /**
     * G4DI is G4DE minus G4DF, and every other result starts at 0. Keys 6 and 7 go to
     * calculaPerdidas6Y7. Other keys with a non-empty G4DD compute the chain from J to P, while an
     * empty G4DD leaves the whole chain at 0.
     */
    private static void calculaPerdidas(double dG4DF, double dG4DE, double dG4DB, String sG4DC, String sG4DD) {
        dG4DG = 0;
        dG4DH = 0;
        dG4DI = dG4DE - dG4DF;
        dG4DJ = 0;
        dG4DK = 0;
        dG4DL = 0;
        dG4DM = 0;
        dG4DN = 0;
        dG4DO = 0;
        dG4DP = 0;
        dG4DQ = 0;
        dG4DR = 0;
        dG4DS = 0;

        if (dG4DB == 6 || dG4DB == 7) {
            calculaPerdidas6Y7();
        } else {
            // G4DJ and G4DK are computed only when comparaFechas reports G4DD before 31/12/1994
            // (result -1) and NCOE is "false". Otherwise both stay 0, and so does G4DL.
            dG4DQ = 0;
            dG4DR = 0;
            dG4DS = 0;
            // Calculado dG4DJ y dG4DK hasta fecha de tope
            if (sG4DD.length() > 0) {
                //Comprobacion especial de fecha
                if (FuncionesRenta.comparaFechas(sG4DD, "31/12/1994") == -1 && sNCOEF.equalsIgnoreCase("false")) {
                    calculaG4DJEnPerdidas(dG4DB,sG4DC, sG4DD, dG4DE, dG4DF);
                    calculaG4DKEnPerdidas(sG4DC, sG4DD);
                } else {
                    dG4DJ = 0;
                    dG4DK = 0;
                }
                // Se calcula dG4DL = dG4DJ * dG4DK * dREDU
                dG4DL = CalculosRenta.redondea(dG4DJ * dG4DK * dREDU, 2);
                // G4DL is J × K × REDU, replaced by J once K exceeds the key's year limit. For
                // example, J 900, K 3 and key 4 (REDU 0.25, limit 3) give 675.00, while K 4 would
                // give 900.
                if (dG4DK > dANOSe) {
                    dG4DL = dG4DJ;
                }
                // G4DM is the part of G4DI left after G4DL is taken off.
                dG4DM = dG4DI - dG4DL;
                // G4DN takes the share V01R1E / (V01T1E − V01PRE − V01G1E) of G4DM and stays 0
                // when that denominator is 0. It is then raised to at least 0 and lowered to at
                // most G4DM. For example, M 1000, R1E 300, T1E 1000, PRE 0 and G1E 400 give
                // 500.00.
                if ((dV01T1E - dV01PRE - dV01G1E) != 0) {
                    dG4DN = CalculosRenta.redondea(dG4DM * dV01R1E / (dV01T1E - dV01PRE - dV01G1E),
                            2);
                }
                dG4DN = limitarI(dG4DN, 0);
                dG4DN = limitarS(dG4DN, dG4DM);
                // G4DO is the rest of G4DM after G4DN. G4DP applies the same V01C1E / V01T1E share
                // as the gain path, and is G4DO itself when V01OPX is not "true" or V01T1E is 0.
                dG4DO = dG4DM - dG4DN;
                if (sV01OPX.equalsIgnoreCase("true") && dV01T1E != 0) {
                    dG4DP = CalculosRenta.redondea(dG4DO * dV01C1E / dV01T1E, 2);
                } else {
                    dG4DP = dG4DO;
                }
            }
        }
    }

	/**
	 * && binds tighter than ||, so COT is consulted only for key 2. Keys 1, 3 and 5, and key 2
	 * with COT "false", prorate G4DI by GG / GH. Keys 4, and key 2 with COT "true", use V01VIP. A
	 * key matching neither leaves G4DJ at the 0 set by calculaPerdidas.
	 */
	private static void calculaG4DJEnPerdidas(double dG4DB, String sG4DC, String sC, double dG4DE, double dG4DF) {
		if (dG4DB == 1 || dG4DB == 3 || dG4DB == 5 || dG4DB == 2 && sCOT.equalsIgnoreCase("false")) {
		    
		    // GH is totalDias from sC to G4DC, and GG is totalDias from sC to the fixed string
		    // "19012006" plus 1. For example, I 1000, GG 300 and GH 600 give G4DJ 500.00, and a GH
		    // of 0 or less leaves G4DJ at 0.
		    long GH = FuncionesRenta.totalDias(sC, sG4DC);
		    long GG = FuncionesRenta.totalDias(sC, "19012006")+1;		                  
		    // Aplicar formula GJ = I * GG / GH
		    if (GH > 0) {
		        dG4DJ = CalculosRenta.redondea(dG4DI * GG / GH, 2);
		    }
		}
		// When G4DE exceeds V01VIP, G4DJ is V01VIP minus G4DF if V01VIP is above G4DF, and 0
		// otherwise. When G4DE does not exceed V01VIP, G4DJ is the whole G4DI.
		if (dG4DB == 4 || dG4DB == 2 && sCOT.equalsIgnoreCase("true")) {
		    if (dG4DE > dV01VIP) {
		        if (dV01VIP > dG4DF) {
		            dG4DJ = dV01VIP - dG4DF;
		        } else {
		            dG4DJ = 0;
		        }
		    } else {
		        dG4DJ = dG4DI;
		    }
		}
	}

	/**
	 * Counts G4DK in years from sC to 31/12/1994, only when sC is earlier (comparaFechas -1) and
	 * G4DC is not empty; otherwise it sets 0. The count is set only when restaFechas gives 0 or 1,
	 * and in other cases G4DK keeps the 0 from calculaPerdidas.
	 */
	private static void calculaG4DKEnPerdidas(String sG4DC, String sC) {
	    // Calculando dG4DK: numero de años hasta el 31/12/1994
        int comprueba = FuncionesRenta.comparaFechas(sC, "31/12/1994");
        if (comprueba == -1 && !sG4DC.equals("")) {
            int dia1 = -1;
            int dia2 = 1;

            int dia_resta = FuncionesRenta.restaFechas(sC, "31/12/1994");
            int numAños = FuncionesRenta.numAnos(sC, "31/12/1994");
            boolean comprobacion = FuncionesRenta.noEsExacto(sC, "31/12/1994");

            // An inexact span adds one year; for example, 5 years inexact give 6. Because
            // comprueba is -1 in this branch, a span of zero whole years ends as 1.
            if(dia_resta == 0 || dia_resta ==1 )
            {
                    if (comprobacion)
                        dG4DK = numAños + 1;
                    else
                        dG4DK = numAños;
                    if (numAños == 0 && comprueba == 0)
                        dG4DK = numAños;
                    if (numAños == 0 && comprueba != 0)
                        dG4DK = numAños + 1;
            }

        } else {
            dG4DK = 0;
        }
    }

    /**
     * Keys 6 and 7 zero the chain from J to P. G4DQ is G4DI × COEFt when V01TX is "true", and 0
     * otherwise. G4DR is the rest, and G4DS applies the V01C1E / V01T1E share. For example, I 1000
     * and COEFt 0.19 give Q 190.00 and R 810.
     */
    private static void calculaPerdidas6Y7() {
        // Claves 6 y 7: se aplica el coeficiente dCOEFt
        dG4DJ = 0;
        dG4DK = 0;
        dG4DL = 0;
        dG4DM = 0;
        dG4DN = 0;
        dG4DO = 0;
        dG4DP = 0;
        if (sV01TX.equalsIgnoreCase("true")) {
            dG4DQ = CalculosRenta.redondea(dG4DI * dCOEFt, 2);
        } else {
            dG4DQ = 0;
        }
        dG4DR = dG4DI - dG4DQ;
        if (sV01OPX.equalsIgnoreCase("true") && dV01T1E != 0) {
            dG4DS = CalculosRenta.redondea(dG4DR * dV01C1E / dV01T1E, 2);
        } else {
            dG4DS = dG4DR;
        }
    }

    /**
     * Upper bound: returns variable, or valor when variable is larger.
     */
    private static double limitarS(double variable, double valor) {
        double dRetorno = variable;
        if (dRetorno > valor) {
            dRetorno = valor;
        }
        return dRetorno;
    }

    /**
     * Lower bound: returns variable, or valor when variable is smaller.
     */
    private static double limitarI(double variable, double valor) {
        double dRetorno = variable;
        if (dRetorno < valor) {
            dRetorno = valor;
        }
        return dRetorno;
    }

    
    /**
     * Like copiarAConjuntaA, for other-asset records: it copies 30 fields keyed by INDICE_G2O.
     * With BCOPIAR_G2O at 1, the holder becomes the menu.comun label and every amount is doubled,
     * except G4DK, the order value, the dates and the codes. The numbers again come from
     * obtenerValorPartida on the selected declarant. The method ends by rewriting the G4 totals on
     * mOrigen after the family unit has been selected.
     */
    private static void copiarAConjuntaO(IMotor mOrigen, int iIndice, boolean bForzarNoCalculo,
            String sTabla) {

        String sCampos = "";
        String sValoresBC = "";
        if (bForzarNoCalculo == false) {
            sCampos = "INDICE_G2O;";
            sCampos = sCampos + "G4DT;";
            sCampos = sCampos + "BCOPIAR_G2O;";
            sCampos = sCampos + "G4DB;";
            sCampos = sCampos + "G4CL;";
            sCampos = sCampos + "G4RC;";
            sCampos = sCampos + "G4DC;";
            sCampos = sCampos + "G4DD;";
            sCampos = sCampos + "G4DE;";
            sCampos = sCampos + "G4DF;";
            sCampos = sCampos + "G4DG;";
            sCampos = sCampos + "G4DH;";
            sCampos = sCampos + "G4DI;";
            sCampos = sCampos + "G4DJ;";
            sCampos = sCampos + "G4DK;";
            sCampos = sCampos + "G4DL;";
            sCampos = sCampos + "G4DM;";
            sCampos = sCampos + "G4DN;";
            sCampos = sCampos + "G4DO;";
            sCampos = sCampos + "G4DP;";
            sCampos = sCampos + "G4DQ;";
            sCampos = sCampos + "G4DR;";
            sCampos = sCampos + "G4DS;";
            sCampos = sCampos + "V01R1E;";
            sCampos = sCampos + "V01T1E;";
            sCampos = sCampos + "V01G1E;";
            sCampos = sCampos + "V01PRE;";
            sCampos = sCampos + "IMP_R;";
            sCampos = sCampos + "IMP_C;";
            sCampos = sCampos + "ORDEN_G2_ELEMENTO;";

            String sNombre = "";
            String sSCod = "";
            String sNIF = "";
            String sBien = "";
            String sNumericos = "";
            String sF1 = "";
            String sF2 = "";
            String sK = "";
            sNombre = mOrigen.obtenerPartidaString("G4DT");
            sSCod = mOrigen.obtenerPartidaString("G4DB");
            sNIF = mOrigen.obtenerPartidaString("G4CL");
            sBien = mOrigen.obtenerPartidaString("G4RC");

            sF1 = mOrigen.obtenerPartidaString("G4DC");
            sF2 = mOrigen.obtenerPartidaString("G4DD");
            double dG4DE = obtenerValorPartida("G4DE");
            double dG4DF = obtenerValorPartida("G4DF");
            double dG4DG = obtenerValorPartida("G4DG");
            double dG4DH = obtenerValorPartida("G4DH");
            double dG4DI = obtenerValorPartida("G4DI");
            double dG4DJ = obtenerValorPartida("G4DJ");
            // G4DK is a count of years, so it is copied as text and is never doubled.
            sK = mOrigen.obtenerPartidaString("G4DK");
            double dG4DL = obtenerValorPartida("G4DL");
            double dG4DM = obtenerValorPartida("G4DM");
            double dG4DN = obtenerValorPartida("G4DN");
            double dG4DO = obtenerValorPartida("G4DO");
            double dG4DP = obtenerValorPartida("G4DP");
            double dG4DQ = obtenerValorPartida("G4DQ");
            double dG4DR = obtenerValorPartida("G4DR");
            double dG4DS = obtenerValorPartida("G4DS");
            double dV01R1E = obtenerValorPartida("V01R1E");
            double dV01T1E= obtenerValorPartida("V01T1E");
            double dV01G1E= obtenerValorPartida("V01G1E");
            double dV01PRE=obtenerValorPartida("V01PRE");
            double dIMP_R= obtenerValorPartida("IMP_R");
            double dIMP_C= obtenerValorPartida("IMP_C");
            String sOrden= mOrigen.obtenerPartidaString("ORDEN_G2_ELEMENTO");

            sValoresBC = sValoresBC + "" + iIndice + "~";

            // BCOPIAR_G2O must parse as an integer. Its value is also copied as the third value,
            // in line with the third field name.
            int comprobacion = Integer.parseInt(mOrigen.obtenerPartidaString("BCOPIAR_G2O"));

            if (comprobacion == 1) {
            	sNombre = Aplicacion.getmResource().getString("menu.comun").toUpperCase()
                        .replaceAll("Ú", "U");
                dG4DE = 2 * dG4DE;
                dG4DF = 2 * dG4DF;
                dG4DG = 2 * dG4DG;
                dG4DH = 2 * dG4DH;
                dG4DI = 2 * dG4DI;
                dG4DJ = 2 * dG4DJ;
                dG4DL = 2 * dG4DL;
                dG4DM = 2 * dG4DM;
                dG4DN = 2 * dG4DN;
                dG4DO = 2 * dG4DO;
                dG4DP = 2 * dG4DP;
                dG4DQ = 2 * dG4DQ;
                dG4DR = 2 * dG4DR;
                dG4DS = 2 * dG4DS;
                dV01R1E = 2 * dV01R1E;
                dV01T1E=2*dV01T1E;
                dV01G1E=2*dV01G1E;
                dV01PRE=2*dV01PRE;
                dIMP_R=2*dIMP_R;
                dIMP_C=2*dIMP_C;
            }
            
            sValoresBC = sValoresBC + "" + sNombre + "~";
            sValoresBC = sValoresBC + "" + comprobacion + "~";
            sValoresBC = sValoresBC + "" + sSCod + "~";
            sValoresBC = sValoresBC + "" + sNIF + "~";
            sValoresBC = sValoresBC + "" + sBien + "~";
            sValoresBC = sValoresBC + "" + sF1 + "~";
            sValoresBC = sValoresBC + "" + sF2 + "~";
            sNumericos = "" + dG4DE;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DF;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DG;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DH;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DI;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DJ;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sValoresBC = sValoresBC + "" + sK + "~";
            sNumericos = "" + dG4DL;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DM;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DN;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DO;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DP;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DQ;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DR;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dG4DS;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dV01R1E;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dV01T1E;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dV01G1E;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dV01PRE;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dIMP_R;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sNumericos = "" + dIMP_C;
            sValoresBC = sValoresBC + "" + sNumericos + "~";
            sValoresBC = sValoresBC + "" + sOrden  + "~";
        }
        // The family unit is selected in both modes, before the copy and before the totals are
        // written.
        FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        if (bForzarNoCalculo == false) {
            FuncionesRenta.copiarPartidas(sCampos, sValoresBC, Declarantes.UnidadFamiliar,
                    "INDICE_G2O", "" + iIndice, sTabla);
        }
        escribirTotalesG4(mOrigen);
    }
    
    /**
     * Sets dCOEFG1 (num 1) or dCOEFG2 (num 2) for an expense date in three steps: the table
     * lookup, then exactly 31/12/1994 gives 1.3502, then a span to sC of 365 days or less gives 1.
     * An empty date leaves 0 unless the span test sets 1, and any other num changes nothing.
     */
    private static void calculaCoefFechas(String sFecha, int num, String sC) {
        // Coeficiente
        double dResultado = 0;
        if (!(sFecha == null) && !sFecha.equals("")) {
            dResultado = calcula17Elementos(sFecha);
        }
        if (sFecha.equals("31/12/1994")) {
            dResultado = 1.3502;
        }
        if (FuncionesRenta.totalDias(sFecha, sC) <= 365) {
            dResultado = 1;
        }
        if (num == 1) {
            dCOEFG1 = dResultado;
        } else if (num == 2) {
            dCOEFG2 = dResultado;
        }
    }

     /**
      * Fills the 11 V1 input fields from the selected declarant's record, with an empty field
      * reading as 0.
      */
     private static void leerPartidasV1I() {
         dV07V1I1 = obtenerValorPartida("V07V1I1");
         dV07V1I2 = obtenerValorPartida("V07V1I2");
         dV07V1I3 = obtenerValorPartida("V07V1I3");
         dV07V1I4 = obtenerValorPartida("V07V1I4");
         dV07V1I5 = obtenerValorPartida("V07V1I5");
         dV07V1I6 = obtenerValorPartida("V07V1I6");
         dV07V1I7 = obtenerValorPartida("V07V1I7");
         dV07V1I8 = obtenerValorPartida("V07V1I8");
         dV07V1I9 = obtenerValorPartida("V07V1I9");
         dV07V1I10 = obtenerValorPartida("V07V1I10");
         dV07V1I11 = obtenerValorPartida("V07V1I11");
     }

     /**
      * Writes the 11 V1 values derived by calculosV1A, so that method must run first on the same
      * record.
      */
     private static void escribirPatidasV1A(IMotor mDestino) {
         mDestino.establecerPartida("V07V1A1", "" + dV07V1A1);
         mDestino.establecerPartida("V07V1A2", "" + dV07V1A2);
         mDestino.establecerPartida("V07V1A3", "" + dV07V1A3);
         mDestino.establecerPartida("V07V1A4", "" + dV07V1A4);
         mDestino.establecerPartida("V07V1A5", "" + dV07V1A5);
         mDestino.establecerPartida("V07V1A6", "" + dV07V1A6);
         mDestino.establecerPartida("V07V1A7", "" + dV07V1A7);
         mDestino.establecerPartida("V07V1A8", "" + dV07V1A8);
         mDestino.establecerPartida("V07V1A9", "" + dV07V1A9);
         mDestino.establecerPartida("V07V1A10", "" + dV07V1A10);
         mDestino.establecerPartida("V07V1A11", "" + dV07V1A11);
     }

     /**
      * Fills the two V2 input fields; an empty field reads as 0.
      */
     private static void leerPartidasV2I() {
         dV07V2I1 = obtenerValorPartida("V07V2I1");
         dV07V2I2 = obtenerValorPartida("V07V2I2");
     }

     private static void escribirPartidasV2A(IMotor mDestino) {
         mDestino.establecerPartida("V07V2A1", "" + dV07V2A1);
         mDestino.establecerPartida("V07V2A2", "" + dV07V2A2);
     }

     /**
      * Fills the 15 V3 input fields. Both branches of calculaG2OColumna need these before their V3
      * calculation.
      */
     private static void leerPartidasV3I() {
         dV07V3I1 = obtenerValorPartida("V07V3I1");
         dV07V3I2 = obtenerValorPartida("V07V3I2");
         dV07V3I3 = obtenerValorPartida("V07V3I3");
         dV07V3I4 = obtenerValorPartida("V07V3I4");
         dV07V3I5 = obtenerValorPartida("V07V3I5");
         dV07V3I6 = obtenerValorPartida("V07V3I6");
         dV07V3I7 = obtenerValorPartida("V07V3I7");
         dV07V3I8 = obtenerValorPartida("V07V3I8");
         dV07V3I9 = obtenerValorPartida("V07V3I9");
         dV07V3I10 = obtenerValorPartida("V07V3I10");
         dV07V3I11 = obtenerValorPartida("V07V3I11");
         dV07V3I12 = obtenerValorPartida("V07V3I12");
         dV07V3I13 = obtenerValorPartida("V07V3I13");
         dV07V3I14 = obtenerValorPartida("V07V3I14");
         dV07V3I15 = obtenerValorPartida("V07V3I15");
     }

     /**
      * Writes the 15 V3 values set by calculosV3AClave1 or calculosV3AClave7.
      */
     private static void escribirPartidasV3A(IMotor mDestino) {

         mDestino.establecerPartida("V07V3A1", "" + dV07V3A1);
         mDestino.establecerPartida("V07V3A2", "" + dV07V3A2);
         mDestino.establecerPartida("V07V3A3", "" + dV07V3A3);
         mDestino.establecerPartida("V07V3A4", "" + dV07V3A4);
         mDestino.establecerPartida("V07V3A5", "" + dV07V3A5);
         mDestino.establecerPartida("V07V3A6", "" + dV07V3A6);
         mDestino.establecerPartida("V07V3A7", "" + dV07V3A7);
         mDestino.establecerPartida("V07V3A8", "" + dV07V3A8);
         mDestino.establecerPartida("V07V3A9", "" + dV07V3A9);
         mDestino.establecerPartida("V07V3A10", "" + dV07V3A10);
         mDestino.establecerPartida("V07V3A11", "" + dV07V3A11);
         mDestino.establecerPartida("V07V3A12", "" + dV07V3A12);
         mDestino.establecerPartida("V07V3A13", "" + dV07V3A13);
         mDestino.establecerPartida("V07V3A14", "" + dV07V3A14);
         mDestino.establecerPartida("V07V3A15", "" + dV07V3A15);
    }

    /**
     * Key 7 copies the inputs unchanged. Other keys multiply each of the 11 positions by its own
     * fixed factor and round to 2 decimals.
     */
    private static void calculosV1A(double G4DB) {
        if (G4DB == 7) {
            dV07V1A1 = dV07V1I1;
            dV07V1A2 = dV07V1I2;
            dV07V1A3 = dV07V1I3;
            dV07V1A4 = dV07V1I4;
            dV07V1A5 = dV07V1I5;
            dV07V1A6 = dV07V1I6;
            dV07V1A7 = dV07V1I7;
            dV07V1A8 = dV07V1I8;
            dV07V1A9 = dV07V1I9;
            dV07V1A10 = dV07V1I10;
            dV07V1A11 = dV07V1I11;
        } else {

            dV07V1A1 = CalculosRenta.redondea(dV07V1I1 * 2.2719000, 2);
            dV07V1A2 = CalculosRenta.redondea(dV07V1I2 * 2.0630000, 2);
            dV07V1A3 = CalculosRenta.redondea(dV07V1I3 * 1.9052000, 2);
            dV07V1A4 = CalculosRenta.redondea(dV07V1I4 * 1.7937000, 2);
            dV07V1A5 = CalculosRenta.redondea(dV07V1I5 * 1.7087000, 2);
            dV07V1A6 = CalculosRenta.redondea(dV07V1I6 * 1.6324000, 2);
            dV07V1A7 = CalculosRenta.redondea(dV07V1I7 * 1.5612000, 2);
            dV07V1A8 = CalculosRenta.redondea(dV07V1I8 * 1.5001000, 2);
            dV07V1A9 = CalculosRenta.redondea(dV07V1I9 * 1.4488000, 2);
            dV07V1A10 = CalculosRenta.redondea(dV07V1I10 * 1.4167000, 2);
            dV07V1A11 = CalculosRenta.redondea(dV07V1I11 * 1.3982000, 2);

        }
    }

    /**
     * For keys other than 7, V07V2I1 1000 gives 1373.00 and V07V2I2 1000 gives 1318.00.
     */
    private static void calculosV2A(double G4DB) {
        if (G4DB == 7) {
            dV07V2A1 = dV07V2I1;
            dV07V2A2 = dV07V2I2;
        } else {
            dV07V2A1 = CalculosRenta.redondea(dV07V2I1 * 1.3730000, 2);
            dV07V2A2 = CalculosRenta.redondea(dV07V2I2 * 1.3180000, 2);
       }
    }

    /**
     * Used for keys 1 to 5, and only key 1 applies the factors. Position 14 uses dCOEF2009, and
     * position 15 is only rounded. Keys 2 to 5 copy the inputs.
     */
    private static void calculosV3AClave1(double G4DB) {
        if (G4DB == 1) {
            dV07V3A1 = CalculosRenta.redondea(dV07V3I1 * 1.3040000, 2);
            dV07V3A2 = CalculosRenta.redondea(dV07V3I2 * 1.2780000, 2);
            dV07V3A3 = CalculosRenta.redondea(dV07V3I3 * 1.2532000, 2);
            dV07V3A4 = CalculosRenta.redondea(dV07V3I4 * 1.2307000, 2);
            dV07V3A5 = CalculosRenta.redondea(dV07V3I5 * 1.2070000, 2);
            dV07V3A6 = CalculosRenta.redondea(dV07V3I6 * 1.1833000, 2);
            dV07V3A7 = CalculosRenta.redondea(dV07V3I7 * 1.1601000, 2);
            dV07V3A8 = CalculosRenta.redondea(dV07V3I8 * 1.1374000, 2);
            dV07V3A9 = CalculosRenta.redondea(dV07V3I9 * 1.1150000, 2);
            dV07V3A10 = CalculosRenta.redondea(dV07V3I10 * 1.0932000, 2);
            dV07V3A11 = CalculosRenta.redondea(dV07V3I11 * 1.0718000, 2);
            dV07V3A12 = CalculosRenta.redondea(dV07V3I12 * 1.0508000, 2);
            dV07V3A13 = CalculosRenta.redondea(dV07V3I13 * 1.0302000, 2);
            dV07V3A14 = CalculosRenta.redondea(dV07V3I14 * dCOEF2009, 2);
            dV07V3A15 = CalculosRenta.redondea(dV07V3I15 * 1, 2);

        } else {
            dV07V3A1 = dV07V3I1;
            dV07V3A2 = dV07V3I2;
            dV07V3A3 = dV07V3I3;
            dV07V3A4 = dV07V3I4;
            dV07V3A5 = dV07V3I5;
            dV07V3A6 = dV07V3I6;
            dV07V3A7 = dV07V3I7;
            dV07V3A8 = dV07V3I8;
            dV07V3A9 = dV07V3I9;
            dV07V3A10 = dV07V3I10;
            dV07V3A11 = dV07V3I11;
            dV07V3A12 = dV07V3I12;
            dV07V3A13 = dV07V3I13;
            dV07V3A14 = dV07V3I14;
            dV07V3A15 = dV07V3I15;
        }
    }

    /**
     * Used for keys other than 1 to 5. Key 7 copies the inputs, and other keys apply a second set
     * of factors, again with dCOEF2009 at position 14 and only rounding at position 15.
     */
    private static void calculosV3AClave7(double G4DB) {
        if (G4DB == 7) {
            dV07V3A1 = dV07V3I1;
            dV07V3A2 = dV07V3I2;
            dV07V3A3 = dV07V3I3;
            dV07V3A4 = dV07V3I4;
            dV07V3A5 = dV07V3I5;
            dV07V3A6 = dV07V3I6;
            dV07V3A7 = dV07V3I7;
            dV07V3A8 = dV07V3I8;
            dV07V3A9 = dV07V3I9;
            dV07V3A10 = dV07V3I10;
            dV07V3A11 = dV07V3I11;
            dV07V3A12 = dV07V3I12;
            dV07V3A13 = dV07V3I13;
            dV07V3A14 = dV07V3I14;
            dV07V3A15 = dV07V3I15;
        } else {

            dV07V3A1 = CalculosRenta.redondea(dV07V3I1 * 1.2553000, 2);
            dV07V3A2 = CalculosRenta.redondea(dV07V3I2 * 1.2273000, 2);
            dV07V3A3 = CalculosRenta.redondea(dV07V3I3 * 1.2114000, 2);
            dV07V3A4 = CalculosRenta.redondea(dV07V3I4 * 1.2030000, 2);
            dV07V3A5 = CalculosRenta.redondea(dV07V3I5 * 1.1969000, 2);
            dV07V3A6 = CalculosRenta.redondea(dV07V3I6 * 1.1722000, 2);
            dV07V3A7 = CalculosRenta.redondea(dV07V3I7 * 1.1580000, 2);
            dV07V3A8 = CalculosRenta.redondea(dV07V3I8 * 1.1385000, 2);
            dV07V3A9 = CalculosRenta.redondea(dV07V3I9 * 1.1276000, 2);
            dV07V3A10 = CalculosRenta.redondea(dV07V3I10 * 1.1127000, 2);
            dV07V3A11 = CalculosRenta.redondea(dV07V3I11 * 1.0908000, 2);
            dV07V3A12 = CalculosRenta.redondea(dV07V3I12 * 1.0674000, 2);
            dV07V3A13 = CalculosRenta.redondea(dV07V3I13 * 1.0343000, 2);
            dV07V3A14 = CalculosRenta.redondea(dV07V3I14 * dCOEF2009, 2);
            dV07V3A15 = CalculosRenta.redondea(dV07V3I15 * 1, 2);
        }
    }

    /**
     * The amounts come through obtenerValorPartida from the selected declarant, and the flags come
     * from mOrigen. The field NCOE is stored in sNCOEF.
     */
    private static void leerPatidasDatosAdicionales(IMotor mOrigen) {
        dV01T1E = obtenerValorPartida("V01T1E");
        dV01G1E = obtenerValorPartida("V01G1E");
        dV01C1E = obtenerValorPartida("V01C1E");
        dV01PRE = obtenerValorPartida("V01PRE");
        dV01R1E = obtenerValorPartida("V01R1E");
        dV01VIP = obtenerValorPartida("V01VIP");
        sV01OPX = mOrigen.obtenerPartidaString("V01OPX");
        sV01TX2 = mOrigen.obtenerPartidaString("V01TX2");
        sV01TX = mOrigen.obtenerPartidaString("V01TX");
        sNCOEF = mOrigen.obtenerPartidaString("NCOE");
        sCOT = mOrigen.obtenerPartidaString("COT");
    }

    /**
     * Writes the thirteen result fields that the gain or loss path left in the static fields.
     */
    private static void escribirPartidasResultantes(IMotor mDestino) {
        mDestino.establecerPartida("G4DG", "" + dG4DG);
        mDestino.establecerPartida("G4DH", "" + dG4DH);
        mDestino.establecerPartida("G4DI", "" + dG4DI);
        mDestino.establecerPartida("G4DJ", "" + dG4DJ);
        mDestino.establecerPartida("G4DK", "" + dG4DK);
        mDestino.establecerPartida("G4DL", "" + dG4DL);
        mDestino.establecerPartida("G4DM", "" + dG4DM);
        mDestino.establecerPartida("G4DN", "" + dG4DN);
        mDestino.establecerPartida("G4DO", "" + dG4DO);
        mDestino.establecerPartida("G4DP", "" + dG4DP);
        mDestino.establecerPartida("G4DQ", "" + dG4DQ);
        mDestino.establecerPartida("G4DR", "" + dG4DR);
        mDestino.establecerPartida("G4DS", "" + dG4DS);
        // The order value is H + P + S. Each path leaves the other two at 0, so it equals
        // whichever result was set.
        mDestino.establecerPartida("ORDEN_G2_ELEMENTO", "" + (dG4DH+dG4DP+dG4DS));
    }

    /**
     * Sums G4DH, G4DP and G4DS over every row of G2GPOTROS/DATO and writes them into G4T3, G4T4
     * and G4T5 on mOrigen. The sums come from FuncionesRenta, not from mOrigen.
     */
    private static void escribirTotalesG4(IMotor mOrigen) {
        double dG4DT3 = FuncionesRenta.sumaPartidas(new Object[] {"G4DH", "G2GPOTROS/DATO"});
        double dG4DT4 = FuncionesRenta.sumaPartidas(new Object[] {"G4DP", "G2GPOTROS/DATO"});
        double dG4DT5 = FuncionesRenta.sumaPartidas(new Object[] {"G4DS", "G2GPOTROS/DATO"});

        mOrigen.establecerPartida("G4T3", "" + dG4DT3);
        mOrigen.establecerPartida("G4T4", "" + dG4DT4);
        mOrigen.establecerPartida("G4T5", "" + dG4DT5);
    }

    /**
     * Reescribe los titulares de todas las tablas G2
     */

    public static void escribirTitulares() {
        // Runs the six table passes in a fixed order, and each pass restores its own cursor.
        escribirTitularesG2A();
        escribirTitularesG2B();
        escribirTitularesG2C();
        escribirTitularesG2D_A();
        escribirTitularesG2D_B();
        escribirTitularesG2D_C();
    }

    /**
     * Passes every row of G2GPFONDOS/DATO through CalculosRenta.coincideTitular, writes the result
     * back into G2A_T, and then restores the cursor saved in lPos.
     */
    private static void escribirTitularesG2A() {
        String sValorPartida;
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPFONDOS/DATO";
        long lPos = mDeclara.getPosicion(sTabla);

        long ePos = 0;
        long fPos = mDeclara.moveFirst(sTabla);
        long recordCount = mDeclara.recordCount(sTabla);
        // Same stopping rule as calculosG2FondosTotal: the loop ends when fPos reaches recordCount
        // and stops moving.
        while (ePos != fPos) {

            sValorPartida = mDeclara.obtenerPartidaString("G2A_T");
            sValorPartida = CalculosRenta.coincideTitular(sValorPartida);
            mDeclara.establecerPartida("G2A_T", sValorPartida);
            ePos = fPos;

            if (fPos != recordCount) {
                fPos = mDeclara.moveNext(sTabla);
            }
        }
        mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        mDeclara.move(sTabla, lPos);
    }

    /**
     * Same pass over G2GPACCIONES/DATO for the holder G2B_T.
     */
    private static void escribirTitularesG2B() {
        String sValorPartida;
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPACCIONES/DATO";
        long lPos = mDeclara.getPosicion(sTabla);

        long ePos = 0;
        long fPos = mDeclara.moveFirst(sTabla);
        long recordCount = mDeclara.recordCount(sTabla);
        while (ePos != fPos) {

            sValorPartida = mDeclara.obtenerPartidaString("G2B_T");
            sValorPartida = CalculosRenta.coincideTitular(sValorPartida);
            mDeclara.establecerPartida("G2B_T", sValorPartida);
            ePos = fPos;

            if (fPos != recordCount) {
                fPos = mDeclara.moveNext(sTabla);
            }
        }
        mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        mDeclara.move(sTabla, lPos);
    }

    /**
     * Same pass over G2GPOTROS/DATO for the holder G4DT.
     */
    private static void escribirTitularesG2C() {
        String sValorPartida;
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPOTROS/DATO";
        long lPos = mDeclara.getPosicion(sTabla);

        long ePos = 0;
        long fPos = mDeclara.moveFirst(sTabla);
        long recordCount = mDeclara.recordCount(sTabla);
        while (ePos != fPos) {

            sValorPartida = mDeclara.obtenerPartidaString("G4DT");
            sValorPartida = CalculosRenta.coincideTitular(sValorPartida);
            mDeclara.establecerPartida("G4DT", sValorPartida);
            ePos = fPos;

            if (fPos != recordCount) {
                fPos = mDeclara.moveNext(sTabla);
            }
        }
        mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        mDeclara.move(sTabla, lPos);
    }

    /**
     * Same pass over G2GPIMPGANANT/DATO for the holder G2D_AT.
     */
    private static void escribirTitularesG2D_A() {
        String sValorPartida;
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPIMPGANANT/DATO";
        long lPos = mDeclara.getPosicion(sTabla);

        long ePos = 0;
        long fPos = mDeclara.moveFirst(sTabla);
        long recordCount = mDeclara.recordCount(sTabla);
        while (ePos != fPos) {

            sValorPartida = mDeclara.obtenerPartidaString("G2D_AT");
            sValorPartida = CalculosRenta.coincideTitular(sValorPartida);
            mDeclara.establecerPartida("G2D_AT", sValorPartida);
            ePos = fPos;

            if (fPos != recordCount) {
                fPos = mDeclara.moveNext(sTabla);
            }
        }
        mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        mDeclara.move(sTabla, lPos);
    }

    /**
     * Same pass over G2GPIMPPERANT/DATO for the holder G2D_BT.
     */
    private static void escribirTitularesG2D_B() {
        String sValorPartida;
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPIMPPERANT/DATO";
        long lPos = mDeclara.getPosicion(sTabla);

        long ePos = 0;
        long fPos = mDeclara.moveFirst(sTabla);
        long recordCount = mDeclara.recordCount(sTabla);
        while (ePos != fPos) {

            sValorPartida = mDeclara.obtenerPartidaString("G2D_BT");
            sValorPartida = CalculosRenta.coincideTitular(sValorPartida);
            mDeclara.establecerPartida("G2D_BT", sValorPartida);
            ePos = fPos;

            if (fPos != recordCount) {
                fPos = mDeclara.moveNext(sTabla);
            }
        }
        mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        mDeclara.move(sTabla, lPos);
    }

    /**
     * Same pass over G2GPIMPGAN/DATO for the holder G2D_CT.
     */
    private static void escribirTitularesG2D_C() {
        String sValorPartida;
        Declarantes quiendecl = null;
        try {
            quiendecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        String sTabla = "G2GPIMPGAN/DATO";
        long lPos = mDeclara.getPosicion(sTabla);

        long ePos = 0;
        long fPos = mDeclara.moveFirst(sTabla);
        long recordCount = mDeclara.recordCount(sTabla);
        while (ePos != fPos) {

            sValorPartida = mDeclara.obtenerPartidaString("G2D_CT");
            sValorPartida = CalculosRenta.coincideTitular(sValorPartida);
            mDeclara.establecerPartida("G2D_CT", sValorPartida);
            ePos = fPos;

            if (fPos != recordCount) {
                fPos = mDeclara.moveNext(sTabla);
            }
        }
        mDeclara = FuncionesRenta.irDeclaracion(quiendecl);
        mDeclara.move(sTabla, lPos);
    }
}
