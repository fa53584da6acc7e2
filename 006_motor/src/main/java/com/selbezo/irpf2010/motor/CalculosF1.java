/*
 * Derives the per-record amounts of table FREATRENTAS/DATO in the active declaration's engine and
 * the totals built from them, and mirrors records into the UnidadFamiliar engine for a joint
 * declaration. calculosF1 drives the work: calculaF1Columna for the current record,
 * calculosF1Total for every labelled record, then calculaF1Ind for each present holder and
 * calculaF1Conj for the joint unit, followed by the G5, A and E1 recalculations.
 * obtenerValorPartida reads from whichever declaration cualDeclaracion reports, so the active
 * declaration decides what each step sees. Record walks leave cursors on the last record, so the
 * methods save and restore positions. The static bVienedeA flag lasts until calculosF1 ends.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.gui.JPanelFREAtRentas;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * All members are static and share the table name and the bVienedeA flag. The private constructor
 * keeps the class from being instantiated.
 */
public final class CalculosF1 {

    private static final int CTECUATRO = 4;
    private static final int CTETRES = 3;

    /**
     * This is the amount from which a holder's exemption is subtracted to get what DIVEX can still
     * absorb before any excess counts. For example, an exemption of 400 leaves 1100, and an
     * exemption of 2000 leaves 0.
     */
    private static final int CTE = 1500;
    /**
     * Every cursor move, record walk and sum in this class targets this table. calcularF1EI and
     * calcularF1EIConjunta spell out the same name again.
     */
    private static String tabla = "FREATRENTAS/DATO";

    private CalculosF1() {
    }

    /**
     * Funcion que coloca el titular al que pertenece las rentas.
     * Sin argumentos
     *
     * @return void
     */
    public static void ponTitular() {
        // Labels the current record with its holder's name, or blanks the label when neither a NIF
        // nor a share is given. If cualDeclaracion throws, the error is logged and elDeclarantes
        // stays null. A null value matches none of the holder branches below.
        Declarantes elDeclarantes = null;
        try {
            elDeclarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Fin
        IMotor elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);
        String nifEnDato = elMotor.obtenerPartidaString("F1NIFAR");
        // NIF mirrors F1NIFAR in both branches, so the record's generic NIF field follows the
        // typed value.
        elMotor.establecerPartida("NIF", nifEnDato);
        // An empty or null share counts as 0.
        double porcentaje = obtenerValorPartida("F1PCT");
        // An empty NIF together with a zero share means the record holds nothing.
        // Validaciones.borrarBorrandoEnConjunta receives the INDICE_F1 key and the table.
        // calculosF1("true") then reruns the totals, and with empty NIF and zero share it does not
        // call calculaF1Columna for this record.
        if (nifEnDato.equals("") && porcentaje == 0) {
            elMotor.establecerPartida("F1ETI", "");
            Validaciones.borrarBorrandoEnConjunta(elDeclarantes,
                    "INDICE_F1", "FREATRENTAS/DATO");
            calculosF1("true");
        } else {
            String etiqueta = "";
            if (elDeclarantes == Declarantes.Declarante) {
                etiqueta = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
            } else if (elDeclarantes == Declarantes.Conyuge) {
                // The spouse label is upper-cased and its Ó and Ò become O, so it equals the
                // string that calcularF1EIConjunta builds to recognise the spouse. The two places
                // must change together.
                etiqueta
                        = Aplicacion.
                        getmResource().
                        getString("menu.conyuge").
                        toUpperCase().
                        replaceAll("Ó", "O").
                        replaceAll("Ò", "O");
            } else if (elDeclarantes == Declarantes.Hijo1) {
                etiqueta = Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
            } else if (elDeclarantes == Declarantes.Hijo2) {
                etiqueta = Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();
            }
            // For UnidadFamiliar, or any declaration outside the four holders, the label is
            // written empty.
            elMotor.establecerPartida("F1ETI", etiqueta);
        }
    }

    /**
     * Funcion que calcula las partidas F1*IN a partir de las partidas F1*
     * Argumentos:
     *
     * @param posTabla -> long
     * @param posIn -> long
     * @return String "true"
     */
    public static String calculaF1IN(long posTabla, long posIn) {
        // Positions DATO on posTabla and INMATRENTAS on posIn. Only for a joint declaration, it
        // then copies VART, VARPC, VARNAT, VARCL and VARRC of that INMATRENTAS record into the
        // UnidadFamiliar engine, under the matching INDICE_F1 and INDICE_F1IN keys. Outside joint
        // mode only the cursor moves happen. It always returns "true".
        String tablaIN = "INMATRENTAS";
        Declarantes elDeclarantes = null;
        try {
            elDeclarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Fin
        IMotor elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);
        elMotor.move(tabla, posTabla);
        elMotor.move(tablaIN, posIn);
        String claves = "";
        String valGr1 = "";
        String valIN = "";
        String valFin = "";
        int indiceF1In = 0;
        String vart = "";
        String varpc = "";
        String varnat = "";
        String varcl = "";
        String varrc = "";

        if (Irpf2010.isBConjunta()) {

            claves = "INDICE_F1IN;VART;VARPC;VARNAT;VARCL";
            String valores = "";

            vart = elMotor.obtenerPartidaString("VART");
            // INDICE_F1IN must hold an integer here. Integer.parseInt throws NumberFormatException
            // on an empty or non-numeric value.
            indiceF1In = Integer.parseInt(elMotor.obtenerPartidaString("INDICE_F1IN"));
            varpc = elMotor.obtenerPartidaString("VARPC");
            varnat = elMotor.obtenerPartidaString("VARNAT");
            varcl = elMotor.obtenerPartidaString("VARCL");
            varrc = elMotor.obtenerPartidaString("VARRC");

            // valores lists the values in the order of claves, each followed by ~, so the n-th
            // value pairs with the n-th key. For example, index 3 and VART 2 start the string
            // "3~2~".
            valores = "" + indiceF1In + "~";
            valores += "" + vart + "~";
            valores += "" + varpc + "~";
            valores += "" + varnat + "~";
            valores += "" + varcl + "~";

            // VARRC is always added as the sixth key. When it is null or empty, a single space is
            // written in its slot, so the keys and values both count six.
            if ((varrc != null) && !varrc.equals("")) {
                claves += ";VARRC";
                valores += "" + varrc + "~";
            } else {
                claves += ";VARRC";
                valores += " ~";
            }

            String indiceF1 = elMotor.obtenerPartidaString("INDICE_F1");
            // copiarPartidas2 receives the child key pair (INDICE_F1IN with table INMATRENTAS) and
            // the parent key pair (INDICE_F1 with the DATO table) to locate the joint record it
            // fills.
            FuncionesRenta.copiarPartidas2(claves, valores, Declarantes.UnidadFamiliar,
                    "INDICE_F1IN", "" + indiceF1In, tablaIN,
                    "INDICE_F1", indiceF1, tabla);
            // The holder's INMATRENTAS cursor is put back on posIn once the copy has finished.
            FuncionesRenta.irDeclaracion(elDeclarantes).move(tablaIN, posIn);

        }

        return "true";
    }

    /**
     * Funcion que calcula el F1 (Rentas) para el declarante en el caso de
     * conjunto y en otro caso para el titular. Argumentos:
     *
     * @param sValidacion -> boolean
     * @return String "true"
     */
    public static String calculaF1Columna(String sValidacion) {
        // Derives F1EC, F1ED, F1EE to F1EJ and F1EO of the current record, then refreshes the
        // holder's totals. In joint mode it also copies the record into UnidadFamiliar and
        // refreshes that engine's F1ED and totals. With sValidacion "true" (in any case), the
        // derivation and the copy are skipped, and only the joint F1ED pass and the totals run.
        Declarantes elDeclarantes = null;
        try {
            elDeclarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Fin
        IMotor elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);

        int iValidacion = 0;
        if (sValidacion.equalsIgnoreCase("true")) {
            iValidacion = 1;
        }

        int iPosTabla;
        int iNumElem;
        String claves = "";
        String valGr1 = "";
        String valF1 = "";
        String valEi = "";
        String valFin = "";

        // posTabla is the record being calculated. Every walk over the table is followed by a move
        // back to it.
        long posTabla = elMotor.getPosicion(tabla);
        elMotor.move(tabla, posTabla);
        double f1ec = 0;
        double f1ed = 0;
        double f1ee = 0;
        double f1ef = 0;
        double f1eg = 0;
        double f1eh = 0;
        double f1ei = 0;
        double f1ej = 0;
        double f1ei2 = 0;
        double f1ei3 = 0;
        double f1ei4 = 0;
        double f1ei5 = 0;
        double f1guex = 0;
        double exenc = 0;
        double exendis = 0;

        int indiceF1 = 0;
        String otroNif = "";

        if (iValidacion == 0) {

            // A record gets its INDICE_F1 the first time it is calculated: INDICE_GENERAL plus
            // one, stored in both fields. With INDICE_GENERAL at 7, this record takes 8 and the
            // next new record takes 9. A non-zero index is kept. INDICE_GENERAL must parse as an
            // integer.
            String indiceTemporal = elMotor.obtenerPartidaString("INDICE_F1");
            if ((indiceTemporal == null) || indiceTemporal.equals("") || indiceTemporal.equals("0")) {
                indiceF1 = Integer.parseInt(elMotor.obtenerPartidaString("INDICE_GENERAL"));
                indiceF1++;
                elMotor.establecerPartida("INDICE_F1", "" + indiceF1);
                elMotor.establecerPartida("INDICE_GENERAL", "" + indiceF1);
            } else {
                indiceF1 = Integer.parseInt(indiceTemporal);
            }

            // Calculamos la exencion por titular
            exenc = exenPorTitular(elDeclarantes);

            // Exencion que se aplica en la unidad familiar (EXENO)
            exendis = obtenerValorPartida("EXENO");

            // F1EC=F1EA-F1EB
            f1ec = obtenerValorPartida("F1EA") - obtenerValorPartida("F1EB");
            elMotor.establecerPartida("F1EC", "" + f1ec);

            // calcularF1ED rewrites F1ED on every record of the table, not just this one.
            f1ed = calcularF1ED(elMotor, exenc);

            // calcularF1ED left the cursor on the last record. Without this move, NIF and the
            // fields below would be read from and written to that record.
            elMotor.move(tabla, posTabla);
            elMotor.establecerPartida("NIF", elMotor.obtenerPartidaString("F1NIFAR"));

            double borcosTemp = 0;
            double borimpTemp = 0;
            borcosTemp = obtenerValorPartida("IMP1");
            borimpTemp = obtenerValorPartida("IMP2");

            // F1EE and F1EF take IMP1 and IMP2 unchanged, and F1EG is their difference. For
            // example, 900 and 300 give 600.
            f1ee = borcosTemp;
            f1ef = borimpTemp;
            f1eg = f1ee - f1ef;

            elMotor.establecerPartida("F1EE", f1ee);
            elMotor.establecerPartida("F1EF", f1ef);
            elMotor.establecerPartida("F1EG", f1eg);

            // F1EH is RNA. F1EI comes from calcularF1EI, which also stores CALCULOF1EH on this
            // record. F1EJ is F1EH minus F1EI.
            f1eh = obtenerValorPartida("RNA");
            f1ei = calcularF1EI(elMotor);
            // In joint mode, a second F1EI is worked out from the per-holder joint fields. It goes
            // only to UnidadFamiliar, in place of this record's F1EI.
            if (Irpf2010.isBConjunta()) {
                f1ei5 = calcularF1EIConjunta(elMotor);
            }

            elMotor.establecerPartida("F1EH", "" + f1eh);
            elMotor.establecerPartida("F1EI", "" + f1ei);
            elMotor.establecerPartida("F1EJ", f1eh - f1ei);

            // F1EO is RETEA plus RETEAE. RETEAD is only copied to the joint record and is not
            // added here.
            f1ei2 = obtenerValorPartida("RETEA") + obtenerValorPartida("RETEAE");

            elMotor.establecerPartida("F1EO", "" + f1ei2);

        }

        if (Irpf2010.isBConjunta()) {

            claves = "";
            String valores = "";

            if (iValidacion == 0) {
                // These 24 keys must stay in the same order as the 24 values that
                // formarValoresConjuna builds. F1ED is not copied, because the joint engine's F1ED
                // is recalculated below with EXENO.
                claves = "INDICE_F1;F1ETI;F1NIFAR;NIF;F1PCT;F1EA;F1EB;F1EC;F1EE;F1EF;F1EG;F1EH;F1EI;F1EJ;F1EK;F1EL;F1EM;F1EN;F1EO;DIVEX;ORBO;RETEA;RETEAE;RETEAD";
                valores = formarValoresConjuna(elMotor, indiceF1, f1ei5);
            }

            IMotor otroMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            if (iValidacion == 0) {
                // The record is copied into UnidadFamiliar keyed by its INDICE_F1, so the holder's
                // record and the joint record stay paired through that index.
                FuncionesRenta.copiarPartidas(claves, valores, Declarantes.UnidadFamiliar,
                        "INDICE_F1", "" + indiceF1, tabla);
            }

            // EXENO takes the place of the holder's exemption here. In validation mode, exendis
            // stays 0, so the full 1500 is spread.
            calcularF1ED(otroMotor, exendis);

            // The joint engine's active record is saved here and restored after its totals are
            // written.
            long posOtroMotor = otroMotor.obtenerClaveActiva(tabla);

            establecerPartidas(otroMotor);

            otroMotor.move(tabla, posOtroMotor);
            // elMotor is fetched again and moved to posTabla, so the holder's totals and the F1ED
            // read below start from the record being calculated.
            elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);
            elMotor.move(tabla, posTabla);
        } // Fin del IF de declaracion conjunta

        // The holder's totals are refreshed in every mode, joint or not.
        establecerPartidas(elMotor);

        // The F1ED passed to partidaModificada is read from the current record of the active
        // declaration.
        elMotor.partidaModificada("F1ED", obtenerValorPartida("F1ED"));

        return "true";
    }

    /**
     * Funcion que calcula las partidas de totales (comunes a todos los F1)
     * Argumentos:
     *
     * @param tipo -> int
     * @return String "true"
     */
    public static String calculaF1Ind(int tipo) {
        // Spreads the holder's exemption over DIVEX of every record, rewrites each F1ED, then
        // writes the holder's totals. tipo 1 to 4 picks EXEND, EXENC, EXENH1 or EXENH2. Any other
        // value leaves the exemption at 0, so the full 1500 is spread.
        Declarantes elDeclarantes = null;
        try {
            elDeclarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Fin
        IMotor elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);
        long posTabla = elMotor.getPosicion(tabla);
        long ind1 = 0, ind2 = 0;
        double sumded = 0;
        double sumdis = 0;
        double sumori = 0;
        double exenc = 0;
        if (tipo == 1) {
            exenc = obtenerValorPartida("EXEND");
        } else if (tipo == 2) {
            exenc = obtenerValorPartida("EXENC");
        } else if (tipo == 3) {
            exenc = obtenerValorPartida("EXENH1");
        } else if (tipo == 4) {
            exenc = obtenerValorPartida("EXENH2");
        }

        // This is what DIVEX may still absorb: 1500 minus the exemption, never below 0. EXEND 400
        // leaves 1100, and EXEND 2000 leaves 0.
        double numini = CTE - exenc;
        if (numini < 0) {
            numini = 0;
        }
        double divExe = 0;
        double divFin = 0;
        ind1 = elMotor.obtenerClaveActiva(tabla);
        ind2 = 0;
        long ind = elMotor.moveFirst(tabla);
        // Recorremos la tabla
        double valFin = 0;

        long ultimo = elMotor.recordCount(tabla);
        // Records are visited in order, and each DIVEX draws down numini before any excess counts.
        // With numini 1000 and DIVEX values 600, 700 and 200, the first adds 0 and leaves 400. The
        // second adds 300 and leaves 0. The third adds 200. ORBO is added to each record's excess.
        while (ind != ind2) {
            divFin = obtenerValorPartida("DIVEX");
            // Se lleva el pormenor de la exencion
            divExe = divFin;
            if (divExe >= numini) {
                divFin = divExe - numini;
                numini = 0;
                if (divFin < 0) {
                    divFin = 0;
                }
            } else {
                numini = numini - divExe;
                divFin = 0;
            }

            valFin = divFin + obtenerValorPartida("ORBO");

            elMotor.establecerPartida("F1ED", valFin);
            ind2 = ind;
            // Comparing the key with recordCount treats keys as running from 1 to the record
            // count. On the last record the cursor stays put, so ind2 equals ind and the loop
            // ends.
            if (ind != ultimo) {
                ind = elMotor.moveNext(tabla);
            }
        }
        // Returns to the record that was active on entry before the sums are taken.
        elMotor.move(tabla,
                ind1);

        // T220 sums F1EC, T221 sums F1ED, T222 sums F1EG, F1AR1 to F1AR4 sum F1EK to F1EN, T746
        // sums F1EO and T223 sums F1EJ. This is the same mapping establecerPartidas writes.
        sumded = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EC",
                    tabla});
        elMotor.establecerPartida("T220", "" + sumded);
        sumded = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1ED",
                    tabla});
        elMotor.establecerPartida("T221", "" + sumded);
        sumdis = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EG",
                    tabla});
        elMotor.establecerPartida("T222", "" + sumdis);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EK",
                    tabla});
        elMotor.establecerPartida("F1AR1", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EL",
                    tabla});
        elMotor.establecerPartida("F1AR2", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EM",
                    tabla});
        elMotor.establecerPartida("F1AR3", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EN",
                    tabla});
        elMotor.establecerPartida("F1AR4", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EO",
                    tabla});
        elMotor.establecerPartida("T746", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EJ",
                    tabla});
        elMotor.establecerPartida("T223", "" + sumori);
        // Finally, the position that getPosicion reported on entry is restored.
        elMotor.move(tabla,
                posTabla);
        String devuelve = "true";
        return devuelve;
    }

    /**
     * Funcion que calcula las partidas de totales (comunes a todos los F1) para
     * el caso de declaracion conjunta Argumentos:
     *
     * @return String "true"
     */
    public static String calculaF1Conj() {
        // Joint counterpart of calculaF1Ind. The amount spread is 1500 minus EXENO, and the totals
        // go to the active engine; calculosF1 selects UnidadFamiliar before calling it. Unlike
        // calculaF1Ind, it restores only the key saved by obtenerClaveActiva.
        Declarantes elDeclarantes = null;
        try {
            elDeclarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Fin
        IMotor elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);
        long ind1;
        long ind2;
        double sumded;
        double sumdis;
        double sumori;
        double divExe;
        double divFin;
        double valFin;

        divFin = 0;
        // EXENO 300 leaves 1200 for the DIVEX walk. Any EXENO of 1500 or more leaves 0.
        double numini = CTE - obtenerValorPartida("EXENO");
        if (numini < 0) {
            numini = 0;
        }
        ind1 = elMotor.obtenerClaveActiva(tabla);
        ind2 = 0;
        long ind = elMotor.moveFirst(tabla);
        // Recorremos la tabla   
        long ultimo = elMotor.recordCount(tabla);
        // This is the same spreading walk as in calcularF1ED, run over the records of the active
        // engine.
        while (ind != ind2) {
            divFin = obtenerValorPartida("DIVEX");
            // Se lleva el pormenor de la exencion
            divExe = divFin;
            if (divExe >= numini) {
                divFin = divExe - numini;
                numini = 0;
                if (divFin < 0) {
                    divFin = 0;
                }
            } else {
                numini = numini - divExe;
                divFin = 0;
            }

            valFin = divFin + obtenerValorPartida("ORBO");
            elMotor.establecerPartida("F1ED", valFin);
            ind2 = ind;
            if (ind != ultimo) {
                ind = elMotor.moveNext(tabla);
            }
        }
        elMotor.move(tabla, ind1);
        // Sumamos las partidas
        sumded = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EC",
                    tabla});
        elMotor.establecerPartida("T220", "" + sumded);
        sumded = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1ED",
                    tabla});
        elMotor.establecerPartida("T221", "" + sumded);
        sumdis = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EG",
                    tabla});
        elMotor.establecerPartida("T222", "" + sumdis);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EK",
                    tabla});
        elMotor.establecerPartida("F1AR1", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EL",
                    tabla});
        elMotor.establecerPartida("F1AR2", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EM",
                    tabla});
        elMotor.establecerPartida("F1AR3", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EN",
                    tabla});
        elMotor.establecerPartida("F1AR4", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EO",
                    tabla});
        elMotor.establecerPartida("T746", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EJ",
                    tabla});
        elMotor.establecerPartida("T223", "" + sumori);
        String devuelve = " true";
        return devuelve;
    }

    /**
     * Funcion que recalcula todos datos del F1 Argumentos:
     *
     * @param sValidacion -> boolean
     * @return String "true"
     */
    public static String calculosF1(String sValidacion) {
        // Full recalculation. Unless bVienedeA is set, the current record is recalculated first
        // when it has a NIF or a non-zero share. Then every labelled record is recalculated, then
        // the totals of each holder and of the joint unit, each followed by the G5 compensation.
        // Last come A, E1 and, unless bVienedeA is set, the liquidation.
        Declarantes elDeclarantes = null;
        try {
            elDeclarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Fin
        IMotor elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);
        if (!isBVienedeA()) {
            String valor1 = elMotor.obtenerPartidaString("F1NIFAR");
            elMotor.establecerPartida("NIF", valor1);
            // F1PCT goes straight to Double.parseDouble, so it must hold a number here. The
            // empty-as-zero rule of obtenerValorPartida does not apply.
            double devuelve = Double.parseDouble("" + elMotor.obtenerPartidaString("F1PCT"));
            if (!valor1.equals("") || devuelve != 0) {
                calculaF1Columna(sValidacion);
            }
        }
        calculosF1Total();

        // The totals stage runs only when cualDeclaracion succeeded.
        if (elDeclarantes != null) {
            // The declarant's totals always run. Spouse, first child and second child follow only
            // when Irpf2010 reports them present, each with its own exemption through tipo 2 to 4.
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            calculaF1Ind(1);
            CalculosG5.calculaG5Compensacion();

            if (Irpf2010.isBConyuge()) {
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                calculaF1Ind(2);
                CalculosG5.calculaG5Compensacion();
            }

            if (Irpf2010.isBHijo1()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                calculaF1Ind(3);
                CalculosG5.calculaG5Compensacion();
            }

            if (Irpf2010.isBHijo2()) {
                FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                calculaF1Ind(4);
                CalculosG5.calculaG5Compensacion();
            }

            if (Irpf2010.isBConjunta()) {
                FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                calculaF1Conj();
                CalculosG5.calculaG5Compensacion();
            }

            // Se relanzan los calculos de A y E1 sobre la declaracion activa
            FuncionesRenta.irDeclaracion(elDeclarantes);
            CalculosA.calculosA("false");
            CalculosE1.setbVienedeA(true);
            CalculosE1.calculosE1("false");
            // The liquidation runs only when this call did not arrive with bVienedeA set.
            if (!isBVienedeA()) {
                CalculosRenta.calculaLiquidacion();
            }
            FuncionesRenta.irDeclaracion(elDeclarantes);
        }
        // bVienedeA is reset on every pass through here. A caller must set it again before each
        // calculosF1 call that should skip the liquidation.
        setBVienedeA(false);
        return "true";
    }

    /**
     * Funcion que recalcula todos los totales finales Argumentos:
     *
     * @return String "true"
     */
    public static String calculosF1Total() {
        // Recalculates every record that carries a holder label, then runs
        // CalculosE1.calculosEmpleo, then returns the cursor to the starting record.
        Declarantes elDeclarantes = null;
        try {
            elDeclarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Fin
        IMotor elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);

        long posTabla = elMotor.getPosicion(tabla);

        long ind2;
        long ultimo;
        long ind = elMotor.moveFirst(tabla);
        // Recorremos la tabla
        ultimo = elMotor.recordCount(tabla);
        ind2 = 0;
        // The walk makes each record current, and calculaF1Columna takes that record from
        // getPosicion. Records whose F1ETI is null or empty are skipped.
        while (ind2 != ind) {
            String titular = elMotor.obtenerPartidaString("F1ETI");
            if (titular != null && !titular.equals("")) {
                calculaF1Columna("false");
            }
            ind2 = ind;
            // siguienteRegistro returns the same key on the last record, which ends the loop.
            ind = siguienteRegistro(ind, ultimo, elMotor, tabla);
        }
        CalculosE1.calculosEmpleo("false");
        FuncionesRenta.irDeclaracion(elDeclarantes).move(tabla, posTabla);
        return "true";
    }

    /**
     * Funcion que borra los datos de rentas del trabajo Argumentos:
     *
     * @return String "true", o "false" si no se confirma el borrado
     */
    public static String borraAtRentas() {
        // Empties the current record's amounts, after asking for confirmation when any of them is
        // non-zero. It then deletes the INMATRENTAS records in the holder's engine and, for a
        // joint declaration, the matching ones in UnidadFamiliar, and recalculates everything.
        Declarantes elDeclarantes = null;
        try {
            elDeclarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Fin
        IMotor elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);

        boolean bHayDatos = false;
        double valor = 0.0;
        // Each value is read by obtenerValorPartida. An empty or null field counts as 0.
        valor = obtenerValorPartida("F1EA");
        if (valor != 0) {
            bHayDatos = true;
        }

        valor = obtenerValorPartida("F1EB");
        if (valor != 0) {
            bHayDatos = true;
        }

        valor = obtenerValorPartida("F1ED");
        if (valor != 0) {
            bHayDatos = true;
        }

        valor = obtenerValorPartida("DIVEX");
        if (valor != 0) {
            bHayDatos = true;
        }

        valor = obtenerValorPartida("ORBO");
        if (valor != 0) {
            bHayDatos = true;
        }

        valor = obtenerValorPartida("F1EE");
        if (valor != 0) {
            bHayDatos = true;
        }

        valor = obtenerValorPartida("F1EF");
        if (valor != 0) {
            bHayDatos = true;
        }
        double valor2 = obtenerValorPartida("F1EH");
        if (valor2 != 0) {
            bHayDatos = true;
        }

        valor2 = obtenerValorPartida("F1EI");
        if (valor2 != 0) {
            bHayDatos = true;
        }

        valor2 = obtenerValorPartida("F1EK");
        if (valor2 != 0) {
            bHayDatos = true;
        }

        valor2 = obtenerValorPartida("F1EL");
        if (valor2 != 0) {
            bHayDatos = true;
        }

        valor2 = obtenerValorPartida("F1EM");
        if (valor2 != 0) {
            bHayDatos = true;
        }

        valor2 = obtenerValorPartida("F1EN");
        if (valor2 != 0) {
            bHayDatos = true;
        }

        valor2 = obtenerValorPartida("F1EO");
        if (valor2 != 0) {
            bHayDatos = true;
        }

        // Fourteen fields are checked. Dialog 100P293 is shown only when one of them is non-zero,
        // and an answer of 4 returns "false" with all data left in place. An all-zero record is
        // emptied without asking.
        if (bHayDatos) {
            int devuelve = Validaciones.dialogo(
                    "100P293",
                    11);
            if (devuelve == 4) {
                return "false";
            }
        }

        // F1ETI, INDICE_F1 and the DATO record itself are kept. Only the amounts, NIF, share and
        // the listed flags are reset.
        elMotor.establecerPartida("F1NIFAR", "");
        elMotor.establecerPartida("F1PCT", "");
        elMotor.establecerPartida("F1EA", "");
        elMotor.establecerPartida("F1EB", "");
        elMotor.establecerPartida("F1ED", "");
        elMotor.establecerPartida("F1EE", "");
        elMotor.establecerPartida("F1EF", "");
        elMotor.establecerPartida("F1EK", "");
        elMotor.establecerPartida("F1EL", "");
        elMotor.establecerPartida("F1EM", "");
        elMotor.establecerPartida("F1EN", "");
        elMotor.establecerPartida("F1EO", "");

        elMotor.establecerPartida("DIVEX", "");
        elMotor.establecerPartida("ORBO", "");

        elMotor.establecerPartida("VALDIR", "false");
        elMotor.establecerPartida("VALOBJ", "false");
        elMotor.establecerEstado("VALDIR", 255);
        elMotor.establecerEstado("VALOBJ", 255);
        elMotor.establecerPartida("RNA", "");
        elMotor.establecerPartida("REDMI", "");
        elMotor.establecerPartida("F1EH", "");
        elMotor.establecerPartida("F1EI", "");
        elMotor.establecerPartida("F1EJ", "");
        elMotor.establecerEstado("F1EH", 254);
        elMotor.establecerEstado("F1EI", 254);

        elMotor.establecerPartida("RETEA", "");
        elMotor.establecerPartida("RETEAE", "");
        elMotor.establecerPartida("RETEAD", "");

        elMotor.establecerPartida("IMP1", "");
        elMotor.establecerPartida("IMP2", "");
        String tablaIN = "INMATRENTAS";

        // posTabla is the record being emptied. The joint branch returns to it after every
        // deletion.
        long posTabla = elMotor.getPosicion(tabla);
        int indiceF1 = 0;
        int indiceF1In = 0;

        // Records are visited from the last to the first, so a delete does not shift the records
        // still to be visited.
        for (int i = elMotor.recordCount(tablaIN); i >= 1; i--) {
            elMotor.move(tablaIN, i);
            // The "0" prefix lets an empty index parse as 0 and leaves a real index unchanged. For
            // example, "12" becomes "012", which parses to 12.
            indiceF1 = Integer.parseInt(
                    "0" + elMotor.obtenerPartidaString(
                    "INDICE_F1"));
            indiceF1In = Integer.parseInt(
                    "0" + elMotor.obtenerPartidaString(
                    "INDICE_F1IN"));
            // Both indexes are read before the delete because they are what locates the joint
            // copies afterwards.
            elMotor.borrarRegistro(tablaIN);

            if (Irpf2010.isBConjunta()) {
                // elMotor points to the joint declaration here, and is switched back to the
                // holder's declaration before the next turn of the loop.
                elMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                // The joint child is deleted only when the DATO record with the same INDICE_F1
                // and, under it, the child with the same INDICE_F1IN are both found. Otherwise
                // nothing is deleted in the joint engine.
                if (FuncionesRenta.colocaMotorDeTablaEnPosicion(elMotor, tabla,
                        "INDICE_F1", String.valueOf(indiceF1))) {
                    if (FuncionesRenta.colocaMotorDeTablaEnPosicion(elMotor, tablaIN,
                            "INDICE_F1IN", String.valueOf(indiceF1In))) {
                        elMotor.borrarRegistro(tablaIN);
                    }
                }
                elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);
                // Putting the holder's DATO cursor back on posTabla lets the next turn work from
                // the record being emptied.
                elMotor.move(tabla, posTabla);
            }
        }

        FuncionesRenta.irDeclaracion(elDeclarantes).move(tabla, posTabla);

        calculosF1("false"); // Recalculamos todo

        return "true";
    }

    /**
     * Funcion que se activa al introducir los datos Argumentos:
     *
     * @param sPartida -> String
     * @return String "true"
     */
    public static String activaAtRentas(String sPartida) {
        // Moves the focus to the F1EA field the first time the record has both a NIF and a
        // non-zero share. It acts only for sPartida F1NIFAR or F1PCT, and only when the field just
        // edited was empty (or "0.0" for the share) before the rule ran, so later edits do not
        // pull the focus. It always returns "true".
        Declarantes elDeclarantes = null;
        try {
            elDeclarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Fin
        IMotor elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);
        if (sPartida.equals("F1NIFAR")) {
            String porcentaje = elMotor.obtenerPartidaString("F1PCT");
            // A share of "0.0" counts as unset, like an empty one. Any other text, including "0",
            // counts as set.
            if (porcentaje != null && !porcentaje.equals("") && !porcentaje.equals("0.0")) {
                String valor = elMotor.obtenerPartidaString("F1NIFAR");
                if (valor != null && !valor.equals("")) {
                    // obtenerPartidaAnteriorDuranteReglaString gives the value from before this
                    // edit, so the focus moves only on the step from empty to filled.
                    valor = elMotor.obtenerPartidaAnteriorDuranteReglaString("F1NIFAR");
                    if (valor == null || valor.equals("")) {
                        // Para que ponga el cursor en el campo
                        JPanelFREAtRentas.jTFF1EA.setFocusable(true);
                        JPanelFREAtRentas.jTFF1EA.requestFocus();
                    }
                }
            }
        } else if (sPartida.equals("F1PCT")) {
            String nif = elMotor.obtenerPartidaString("F1NIFAR");
            if (nif != null && !nif.equals("")) {
                String valor = elMotor.obtenerPartidaString("F1PCT");
                if (valor != null && !valor.equals("")
                        && !valor.equals("0.0")) {
                    valor = elMotor.obtenerPartidaAnteriorDuranteReglaString("F1PCT");
                    if (valor == null || valor.equals("")
                            || valor.equals("0.0")) {
                        // Para que ponga el cursor en el campo
                        JPanelFREAtRentas.jTFF1EA.setFocusable(true);
                        JPanelFREAtRentas.jTFF1EA.requestFocus();
                    }
                }
            }
        }
        return "true";
    }

    /**
     * Funcion que obtiene el valor de una partida. Argumentos:
     *
     * @param strpartida -> String
     * @return double
     */
    private static double obtenerValorPartida(String strpartida) {
        // Reads a field of the current record of the active declaration's engine as a double. Null
        // or empty gives 0; anything else goes through Double.parseDouble, so non-numeric text
        // throws NumberFormatException. The declaration is looked up on every call, and any IMotor
        // the caller holds is not consulted.
        Declarantes elDeclarantes = null;
        try {
            elDeclarantes = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Fin
        // Inicializamos las variables
        double dobValor = 0;
        IMotor elMotor = FuncionesRenta.irDeclaracion(elDeclarantes);
        if ((elMotor.obtenerPartidaString(strpartida) != null)
                && !elMotor.obtenerPartidaString(strpartida).equals("")) {
            dobValor = Double.parseDouble("" + elMotor.obtenerPartidaString(strpartida));
        }
        return dobValor;
    }

    /**
     * Sirve para saber si los calculos de F1 se lanzan desde el modulo A. En
     * este caso se evita realizar calcuos propios del modulo A
     *
     * @return void
     */
    public static void setBVienedeA(boolean bVienedeA) {
        // Within this class, only calculosF1 reads the flag, and calculosF1 clears it at the end
        // of every call.
        CalculosF1.bVienedeA = bVienedeA;
    }

    /**
     * Sirve para saber si los calculos de F1 se lanzan desde el modulo A. En
     * este caso se evita realizar calcuos propios del modulo A
     *
     * @return boolean
     */
    public static boolean isBVienedeA() {
        return bVienedeA;
    }
    // Variable usada para saber si los calculos de F1 se hacen desde el computo
    // de A, en este caso no es necesario calcular otras cosas
    private static boolean bVienedeA = false;

    /**
     * Calcula la partida F1ED de cada registro aplicando la exencion
     * pendiente sobre DIVEX.
     *
     * @param elMotor
     * @param exenc
     * @return double
     */
    private static double calcularF1ED(IMotor elMotor, double exenc) {
        // Walks every record from the first, spending what is left of 1500 minus exenc against
        // each DIVEX in turn, and writes F1ED as the excess plus ORBO. It returns the last
        // record's F1ED and leaves the cursor on the last record. DIVEX and ORBO are read through
        // obtenerValorPartida, while F1ED is written to elMotor.
        long ultimo;
        long ind, ind2, posTablaDat;
        double valFin = 0;

        double numini = CTE - exenc;
        if (numini < 0) {
            numini = 0;
        }

        double divExe, divFin;

        ind2 = 0;
        ind = elMotor.moveFirst(tabla);

        ultimo = elMotor.recordCount(tabla);
        while (ind2 != ind) {
            divFin = obtenerValorPartida("DIVEX");
            divExe = divFin;
            if (divExe >= numini) {
                divFin = divExe - numini;
                numini = 0;
                if (divFin < 0) {
                    divFin = 0;
                }
            } else {
                // A negative DIVEX lands here and raises numini by its size. For example, numini 0
                // with DIVEX -50 leaves 50 for the records after it.
                numini = numini - divExe;
                divFin = 0;
            }
            valFin = divFin + obtenerValorPartida("ORBO");

            elMotor.establecerPartida("F1ED", valFin);
            ind2 = ind;
            // On the record whose key equals recordCount the cursor does not move, so ind2 catches
            // up with ind and the loop ends.
            if (ind != ultimo) {
                ind = elMotor.moveNext(tabla);
            }
        }
        return valFin;
    }

    /**
     * Calcula la partida F1EI y guarda en CALCULOF1EH la parte calculada
     * para el registro activo.
     *
     * @param elMotor
     * @return double
     */
    private static double calcularF1EI(IMotor elMotor) {
        // An extra amount is computed only when TITEMP is "true" (in any case); otherwise it is 0.
        // The method returns REDMI plus that amount. The amount is also written to CALCULOF1EH of
        // the active record, so that later records can subtract it.
        double rena = 0;
        String titemp = elMotor.obtenerPartidaString("TITEMP");
        double dedtemp1 = 0;
        double dedtempant = 0;
        double rna = obtenerValorPartida("RNA");
        double redmi = obtenerValorPartida("REDMI");

        // titemp must not be null here, because equalsIgnoreCase is called on it directly.
        if (titemp.equalsIgnoreCase("true")) {
            // 20% de RNA - REDMI
            rena = CalculosRenta.redondea(0.2 * (rna - redmi), 2);

            // Suma de CALCULOF1EH de los registros anteriores al activo
            String tablaDat = "FREATRENTAS/DATO";
            // ultimoDat is the key of the active record. The walk stops one key below it, so for
            // the record with key 1 nothing is summed.
            long ultimoDat = elMotor.obtenerClaveActiva(tablaDat);
            long indDat = elMotor.moveFirst(tablaDat);
            long indDat2 = 0;
            while ((indDat != indDat2) && (indDat < ultimoDat)) {
                indDat2 = indDat;
                dedtempant += obtenerValorPartida("CALCULOF1EH");
                indDat = siguienteRegistro(indDat, ultimoDat - 1, elMotor, tablaDat);
            }
            // Returns to the active record before the second walk begins.
            elMotor.move(tablaDat, ultimoDat);

            // Suma de F1EH y REDMI de todos los registros
            double f1eh = 0;
            double redmifam = 0;
            indDat2 = 0;
            indDat = elMotor.moveFirst(tablaDat);
            long numRegistros = elMotor.recordCount(tablaDat);
            while (indDat != indDat2) {
                indDat2 = indDat;
                f1eh += obtenerValorPartida("F1EH");
                redmifam += obtenerValorPartida("REDMI");
                indDat = siguienteRegistro(indDat,
                        numRegistros, elMotor, tablaDat);
            }
            elMotor.move(tablaDat, ultimoDat);

            double t136 = obtenerValorPartida("T136");
            double t137 = obtenerValorPartida("T137");
            double t168 = obtenerValorPartida("T168");
            double t195 = obtenerValorPartida("T195");
            double t138 = obtenerValorPartida("T138");
            double t169 = obtenerValorPartida("T169");
            double t196 = obtenerValorPartida("T196");

            // The amount is rena, capped by 20% of the combined base less T138, T169, T196 and the
            // earlier CALCULOF1EH values, floored at 0, then capped by half of IMPEMP less the
            // same subtractions. The last cap comes after the floor, so a negative cap gives a
            // negative result. Example with the T fields and earlier amounts at 0: RNA 10000,
            // REDMI 2000, F1EH sum 10000, REDMI sum 2000 and IMPEMP 2000 give 1600, then 1600,
            // then min(1600, 1000) = 1000.
            dedtemp1 = limitarS(limitarI(limitarS(rena,
                    CalculosRenta.redondea(0.2 * (t136 - t137 + t168 + t195 + f1eh - redmifam)
                    - t138 - t169 - t196 - dedtempant, 2)), 0),
                    CalculosRenta.redondea(0.5 * obtenerValorPartida("IMPEMP")
                    - t138 - t169 - t196 - dedtempant, 2));
        }

        // This is written even when TITEMP is not "true", so the stored value falls to 0 in that
        // case. Later records read these stored values for their own sums.
        elMotor.establecerPartida("CALCULOF1EH", "" + dedtemp1);
        return redmi + dedtemp1;
    }

    /**
     * Calcula la partida F1EI para declaración conjunta.
     *
     * @param elMotor
     * @return double
     */
    private static double calcularF1EIConjunta(IMotor elMotor) {
        // Joint version of calcularF1EI, with the same walks and the same limit chain. Here T137
        // is replaced by T137_x, and T138, T169 and T196 by DED_x, DEO_x and DAO_x, all chosen
        // from the record's F1ETI. CALCULOF1EH is not written.
        double rena = 0;
        String titemp = elMotor.obtenerPartidaString("TITEMP");

        String titular = elMotor.obtenerPartidaString("F1ETI");
        int iTip = 0;
        // The labels are rebuilt exactly as ponTitular writes them, including the accent change
        // for the spouse. A label that matches none of the four leaves iTip at 0 and all
        // per-holder values at 0.
        if (titular.equals(Aplicacion.getmResource().getString("menu.declarante").toUpperCase())) {
            iTip = 1;
        } else if (titular.equals(Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O"))) {
            iTip = 2;
        } else if (titular.equals(Aplicacion.getmResource().getString("menu.hijo1").toUpperCase())) {
            iTip = 3;
        } else if (titular.equals(Aplicacion.getmResource().getString("menu.hijo2").toUpperCase())) {
            iTip = 4;
        }
        double dedtemp1 = 0;

        double rna = obtenerValorPartida("RNA");
        double redmi = obtenerValorPartida("REDMI");

        if (titemp.equalsIgnoreCase("true")) {
            // 20% de RNA - REDMI
            rena = CalculosRenta.redondea(0.2 * (rna - redmi), 2);

            // Suma de CALCULOF1EH de los registros anteriores al activo
            double dedtempant = 0;
            String tablaDat = "FREATRENTAS/DATO";
            long ultimoDat = elMotor.obtenerClaveActiva(tablaDat);
            long indDat = elMotor.moveFirst(tablaDat);
            long indDat2 = 0;
            while ((indDat != indDat2) && (indDat < ultimoDat)) {
                indDat2 = indDat;
                dedtempant += obtenerValorPartida("CALCULOF1EH");
                indDat = siguienteRegistro(indDat, ultimoDat - 1, elMotor, tablaDat);
            }
            elMotor.move(tablaDat, ultimoDat);

            // Suma de F1EH y REDMI de todos los registros
            double f1eh = 0;
            double redmifam = 0;
            indDat2 = 0;
            indDat = elMotor.moveFirst(tablaDat);
            long numRegistros = elMotor.recordCount(tablaDat);
            while (indDat != indDat2) {
                indDat2 = indDat;
                f1eh += obtenerValorPartida("F1EH");
                redmifam += obtenerValorPartida("REDMI");
                indDat = siguienteRegistro(indDat,
                        numRegistros, elMotor, tablaDat);
            }
            elMotor.move(tablaDat, ultimoDat);

            double t136 = obtenerValorPartida("T136");
            double t168 = obtenerValorPartida("T168");
            double t195 = obtenerValorPartida("T195");

            double das = 0;

            double auxded = 0;
            double auxdeo = 0;
            double auxdao = 0;

            // The suffix _D, _C, _H1 or _H2 selects the fields for iTip 1 to 4, in the same order
            // as the labels above.
            if (iTip == 1) {
                das = obtenerValorPartida("T137_D");
                auxded = obtenerValorPartida("DED_D");
                auxdeo = obtenerValorPartida("DEO_D");
                auxdao = obtenerValorPartida("DAO_D");

            } else if (iTip == 2) {
                das = obtenerValorPartida("T137_C");
                auxded = obtenerValorPartida("DED_C");
                auxdeo = obtenerValorPartida("DEO_C");
                auxdao = obtenerValorPartida("DAO_C");

            } else if (iTip == 3) {
                das = obtenerValorPartida("T137_H1");
                auxded = obtenerValorPartida("DED_H1");
                auxdeo = obtenerValorPartida("DEO_H1");
                auxdao = obtenerValorPartida("DAO_H1");

            } else if (iTip == 4) {
                das = obtenerValorPartida("T137_H2");
                auxded = obtenerValorPartida("DED_H2");
                auxdeo = obtenerValorPartida("DEO_H2");
                auxdao = obtenerValorPartida("DAO_H2");

            }

            // The chain is the same as in calcularF1EI, with the holder's fields in place of T137,
            // T138, T169 and T196.
            dedtemp1 = limitarS(limitarI(limitarS(rena,
                    CalculosRenta.redondea(0.2 * (t136 - das + t168 + t195 + f1eh - redmifam)
                    - auxded - auxdeo - auxdao - dedtempant, 2)), 0),
                    CalculosRenta.redondea(0.5 * obtenerValorPartida("IMPEMP")
                    - auxded - auxdeo - auxdao - dedtempant, 2));

        }
        return redmi + dedtemp1;

    }

    /**
     * Writes the table totals into elMotor: T220 from F1EC, T221 from F1ED, T222 from F1EG, F1AR1
     * to F1AR4 from F1EK to F1EN, T746 from F1EO and T223 from F1EJ. sumaPartidas is given only a
     * field name and the table name, never elMotor.
     */
    private static void establecerPartidas(IMotor elMotor) {
        double sumori;
        double sumded;
        double sumdis;
        sumded = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EC",
                    tabla});
        elMotor.establecerPartida("T220", "" + sumded);
        sumded = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1ED",
                    tabla});
        elMotor.establecerPartida("T221", "" + sumded);
        sumdis = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EG",
                    tabla});
        elMotor.establecerPartida("T222", "" + sumdis);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EK",
                    tabla});
        elMotor.establecerPartida("F1AR1", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EL",
                    tabla});
        elMotor.establecerPartida("F1AR2", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EM",
                    tabla});
        elMotor.establecerPartida("F1AR3", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EN",
                    tabla});
        elMotor.establecerPartida("F1AR4", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EO",
                    tabla});
        elMotor.establecerPartida("T746", "" + sumori);
        sumori = FuncionesRenta.sumaPartidas(new Object[]{
                    "F1EJ",
                    tabla});
        elMotor.establecerPartida("T223", "" + sumori);
    }

    /**
     * Returns EXEND, EXENC, EXENH1 or EXENH2 for the four holders, and 0 for any other value,
     * including UnidadFamiliar and null. The field is read from the active declaration, not from
     * the one passed in.
     */
    private static double exenPorTitular(Declarantes elDeclarantes) {
        double exenc = 0;

        if (elDeclarantes == Declarantes.Declarante) {
            exenc = obtenerValorPartida("EXEND");
        } else if (elDeclarantes == Declarantes.Conyuge) {
            exenc = obtenerValorPartida("EXENC");
        } else if (elDeclarantes == Declarantes.Hijo1) {
            exenc = obtenerValorPartida("EXENH1");
        } else if (elDeclarantes == Declarantes.Hijo2) {
            exenc = obtenerValorPartida("EXENH2");
        }

        return exenc;
    }

    /**
     * Builds the value list for the joint copy in the key order that calculaF1Columna uses. Each
     * value is followed by ~, and the F1EI slot holds f1ei5 instead of the record's F1EI. For
     * example, index 4 starts the string with "4~".
     */
    private static String formarValoresConjuna(IMotor elMotor, int indiceF1, double f1ei5) {
        String valores = "";

        String f1eti = "";
        String f1nifar = "";
        String nif = "";
        String f1pct = "";
        String f1ea = "";
        String f1eb = "";
        String f1ec = "";
        String f1ee = "";
        String f1ef = "";
        String f1eg = "";
        String f1eh = "";
        String f1ei = "";
        String f1ej = "";
        String f1ek = "";
        String f1el = "";
        String f1em = "";
        String f1en = "";
        String f1eo = "";
        String divex = "";
        String orbo = "";
        String rete = "";
        String rete1 = "";
        String rete2 = "";

        f1eti = elMotor.obtenerPartidaString("F1ETI");
        f1nifar = elMotor.obtenerPartidaString("F1NIFAR");
        nif = elMotor.obtenerPartidaString("NIF");
        f1pct = elMotor.obtenerPartidaString("F1PCT");
        f1ea = elMotor.obtenerPartidaString("F1EA");
        f1eb = elMotor.obtenerPartidaString("F1EB");
        f1ec = elMotor.obtenerPartidaString("F1EC");
        f1ee = elMotor.obtenerPartidaString("F1EE");
        f1ef = elMotor.obtenerPartidaString("F1EF");
        f1eg = elMotor.obtenerPartidaString("F1EG");
        f1eh = elMotor.obtenerPartidaString("F1EH");
        f1ej = elMotor.obtenerPartidaString("F1EJ");
        f1ek = elMotor.obtenerPartidaString("F1EK");
        f1el = elMotor.obtenerPartidaString("F1EL");
        f1em = elMotor.obtenerPartidaString("F1EM");
        f1en = elMotor.obtenerPartidaString("F1EN");
        f1eo = elMotor.obtenerPartidaString("F1EO");
        divex = elMotor.obtenerPartidaString("DIVEX");
        orbo = elMotor.obtenerPartidaString("ORBO");
        rete = elMotor.obtenerPartidaString("RETEA");
        rete1 = elMotor.obtenerPartidaString("RETEAE");
        rete2 = elMotor.obtenerPartidaString("RETEAD");

        valores = "" + indiceF1 + "~";
        valores += "" + f1eti + "~";
        valores += "" + f1nifar + "~";
        valores += "" + nif + "~";
        valores += "" + f1pct + "~";
        valores += "" + f1ea + "~";
        valores += "" + f1eb + "~";
        valores += "" + f1ec + "~";
        valores += "" + f1ee + "~";
        valores += "" + f1ef + "~";
        valores += "" + f1eg + "~";
        valores += "" + f1eh + "~";
        valores += "" + f1ei5 + "~";
        valores += "" + f1ej + "~";
        valores += "" + f1ek + "~";
        valores += "" + f1el + "~";
        valores += "" + f1em + "~";
        valores += "" + f1en + "~";
        valores += "" + f1eo + "~";
        valores += "" + divex + "~";
        valores += "" + orbo + "~";
        valores += "" + rete + "~";
        valores += "" + rete1 + "~";
        valores += "" + rete2 + "~";

        return valores;
    }

    /**
     * Caps dobValor at dobLimSup. limitarS(1600, 1000) gives 1000, and limitarS(800, 1000) gives
     * 800.
     */
    private static double limitarS(double dobValor, double dobLimSup) {
        double dobValorDevuelve = dobValor;

        if (dobValorDevuelve > dobLimSup) {
            dobValorDevuelve = dobLimSup;
        }
        return dobValorDevuelve;
    }

    /**
     * Raises dobValor to at least dobLimInf. limitarI(-20, 0) gives 0, and limitarI(5, 0) gives 5.
     */
    private static double limitarI(double dobValor, double dobLimInf) {
        double dobValorDevuelve = dobValor;

        if (dobValorDevuelve < dobLimInf) {
            dobValorDevuelve = dobLimInf;
        }
        return dobValorDevuelve;
    }

    // Avanza al siguiente registro salvo que ya se este en el ultimo
    private static long siguienteRegistro(long ind, long ultimo, IMotor elMotor, String sTabla) {
        // Returning the unchanged key on the last record is what lets the callers' loops stop when
        // the key repeats.
        long indSig = ind;
        if (indSig != ultimo) {
            indSig = elMotor.moveNext(sTabla);
        }
        return indSig;
    }

    /**
     * Rewrites F1ETI on every record with the value CalculosRenta.coincideTitular returns for the
     * current label, then puts the cursor back on the record that was current on entry.
     */
    public static void escribirTitulares() {
        IMotor elMotor = null;
        Declarantes elTitular = null;
        long ind2;
        long ultimo;

        // Obtenemos el titular sobre el que se esta trabajando
        try {
            elTitular = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        elMotor = FuncionesRenta.irDeclaracion(elTitular);
        
        long posTabla = elMotor.getPosicion(tabla);
        ind2 = 0;
        long ind = elMotor.moveFirst(tabla);        

        ultimo = elMotor.recordCount(tabla);

        while (ind2 != ind) {
            elMotor.establecerPartida("F1ETI", CalculosRenta.coincideTitular(elMotor.obtenerPartidaString("F1ETI")));

            ind2 = ind;
            if (ind != ultimo) {
                ind = elMotor.moveNext(tabla);
            }
        }
        FuncionesRenta.irDeclaracion(elTitular).move(tabla, posTabla);
    }
}
