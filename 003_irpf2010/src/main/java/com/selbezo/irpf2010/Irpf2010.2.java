package com.selbezo.irpf2010;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.aplicacion.NodoArbol;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.irpf2010.gui.JPanelATrabajo;
import com.selbezo.irpf2010.gui.JPanelAnBAndalucia;
import com.selbezo.irpf2010.gui.JPanelAnBAragon;
import com.selbezo.irpf2010.gui.JPanelAnBAsturias;
import com.selbezo.irpf2010.gui.JPanelAnBBaleares;
import com.selbezo.irpf2010.gui.JPanelAnBCValenciana;
import com.selbezo.irpf2010.gui.JPanelAnBCanarias;
import com.selbezo.irpf2010.gui.JPanelAnBCantabria;
import com.selbezo.irpf2010.gui.JPanelAnBCastillaLaMancha;
import com.selbezo.irpf2010.gui.JPanelAnBCastillaYLeon;
import com.selbezo.irpf2010.gui.JPanelAnBCatalunya;
import com.selbezo.irpf2010.gui.JPanelAnBExtremadura;
import com.selbezo.irpf2010.gui.JPanelAnBGalicia;
import com.selbezo.irpf2010.gui.JPanelAnBLaRioja;
import com.selbezo.irpf2010.gui.JPanelAnBMadrid;
import com.selbezo.irpf2010.gui.JPanelAnBMurcia;
import com.selbezo.irpf2010.gui.JPanelAnxA1Alquiler;
import com.selbezo.irpf2010.gui.JPanelAnxA1DedObrasViv;
import com.selbezo.irpf2010.gui.JPanelAnxA1DedViv;
import com.selbezo.irpf2010.gui.JPanelAnxA2Empresarial;
import com.selbezo.irpf2010.gui.JPanelAnxA2Otras;
import com.selbezo.irpf2010.gui.JPanelAnxA3Empresarial;
import com.selbezo.irpf2010.gui.JPanelAnxA3Resinvcan;
import com.selbezo.irpf2010.gui.JPanelAscendientes;
import com.selbezo.irpf2010.gui.JPanelBMobiliarioAhorro;
import com.selbezo.irpf2010.gui.JPanelBMobiliarioGeneral;
import com.selbezo.irpf2010.gui.JPanelCInmuebles;
import com.selbezo.irpf2010.gui.JPanelDInmAfectos;
import com.selbezo.irpf2010.gui.JPanelDatPer1;
import com.selbezo.irpf2010.gui.JPanelDatPer2;
import com.selbezo.irpf2010.gui.JPanelDatPer3;
import com.selbezo.irpf2010.gui.JPanelDatPer4;
import com.selbezo.irpf2010.gui.JPanelDatPerComAuto;
import com.selbezo.irpf2010.gui.JPanelDatosVivienda;
import com.selbezo.irpf2010.gui.JPanelDescendientes;
import com.selbezo.irpf2010.gui.JPanelE1RegEstimaDirecta;
import com.selbezo.irpf2010.gui.JPanelE2RegEstimaObjetiva;
import com.selbezo.irpf2010.gui.JPanelE3RegEstimaObjAgricola;
import com.selbezo.irpf2010.gui.JPanelFREAtRentas;
import com.selbezo.irpf2010.gui.JPanelFRETrFiscal;
import com.selbezo.irpf2010.gui.JPanelFRETrFiscalInter;
import com.selbezo.irpf2010.gui.JPanelG1GPPremios;
import com.selbezo.irpf2010.gui.JPanelG2GPAcciones;
import com.selbezo.irpf2010.gui.JPanelG2GPAnterioresYReinversion0;
import com.selbezo.irpf2010.gui.JPanelG2GPFondos;
import com.selbezo.irpf2010.gui.JPanelG2GPOtros;
import com.selbezo.irpf2010.gui.JPanelG3Exencion;
import com.selbezo.irpf2010.gui.JPanelG4Fusiones;
import com.selbezo.irpf2010.gui.JPanelG5GPCompensacion;
import com.selbezo.irpf2010.gui.JPanelHBaseImponible;
import com.selbezo.irpf2010.gui.JPanelIRAlimentos;
import com.selbezo.irpf2010.gui.JPanelIRConjunta;
import com.selbezo.irpf2010.gui.JPanelIRDeportistas;
import com.selbezo.irpf2010.gui.JPanelIRPrevisionSocial;
import com.selbezo.irpf2010.gui.JPanelIRProtegidos;
import com.selbezo.irpf2010.gui.JPanelIngDev;
import com.selbezo.irpf2010.gui.JPanelJGAAhorro;
import com.selbezo.irpf2010.gui.JPanelJGAGeneral;
import com.selbezo.irpf2010.gui.JPanelKExcesos;
import com.selbezo.irpf2010.gui.JPanelLPersonales;
import com.selbezo.irpf2010.gui.JPanelMCAdicionales;
import com.selbezo.irpf2010.gui.JPanelNCAutoliquidacion;
import com.selbezo.irpf2010.gui.JPanelNCCuenta;
import com.selbezo.irpf2010.gui.JPanelNCDiferencial;
import com.selbezo.irpf2010.gui.JPanelNCGravamenes;
import com.selbezo.irpf2010.gui.JPanelOImporte;
import com.selbezo.irpf2010.gui.JPanelPComplementaria;
import com.selbezo.irpf2010.gui.JPanelPag2Asignacion;
import com.selbezo.irpf2010.gui.JPanelPag2Complementaria;
import com.selbezo.irpf2010.gui.JPanelPag2Descendientes;
import com.selbezo.irpf2010.gui.JPanelPag2Salida;
import com.selbezo.irpf2010.gui.JPanelPrimerDeclarante;
import com.selbezo.irpf2010.gui.JPanelQSuspension;
import java.util.Date;
import java.util.List;
import javax.swing.JPanel;

/**
 * Clase principal de la aplicación
 */
public class Irpf2010 extends Aplicacion implements
        ICambioListaDeclaracionesRecientes {

    /**
     * Only zero versus non-zero matters here: at zero ponerPanelEnLista assigns "00.gif",
     * otherwise the image name comes from the panel name. Each added panel increments it, so the
     * value must be reset before any call that should get "00.gif".
     */
    private int indiceImagen = 0;
    /**
     * Time in milliseconds of the start of the economic load, then of each panel added
     * successfully.
     */
    private long globalmilis = 0;
    /**
     * Interrupted when a panel fails to load in visible mode, and set to null once a visible load
     * finishes.
     */
    private Thread loadThread;
    /**
     * Monitor used to wake a thread waiting on panel loading. It is notified after every
     * successful add in visible mode.
     */
    private final Object lock = new Object();

    /**
     * Rellena el arbol con los paneles de datos personales ya cargados
     *
     * @param arbol
     */
    public final void elegirPanelesDatPersonales(NodoArbol arbol) {

        // Every panel of the personal data list is hung under this one node, labelled from the
        // resource key "arbol.datper".
        NodoArbol arbolDatPer = new NodoArbol(getmResource().getString(
                "arbol.datper"));

        // The node is attached before its children are added, so the tree holds it even when the
        // list is empty.
        arbol.add(arbolDatPer);

        // Tree order follows list order, which is the order set in cargarPanelesDatPersonales. The
        // cast holds for entries added through ponerPanelEnLista, which only accepts JPanelRenta.
        for (int i = 0; i < getmListaPanelesDatosPersonales().size(); i++) {
            ponerPanelEnArbol(
                    (JPanelRenta) getmListaPanelesDatosPersonales().get(i),
                    arbolDatPer);
        }
    }

    /**
     * Metodo que se ocupa de la carga de todos los Paneles para que aparescan en
     * el arbol de funcionalidades.
     */
    public final void cargarPanelesDatEconomicos(boolean esVisible) {

        //  Agrego los formularios a la lista de Paneles //

        globalmilis = new Date().getTime();
        // Every panel goes through the same three steps: create it, set its cbVariable, then add
        // it. Adding order is the order of the list, so moving a block moves that panel.
        JPanelRenta panelParaGuardar = null;
        // Starting at 1 rather than 0 makes every panel in this list take its image name from its
        // own name. None of them gets "00.gif".
        indiceImagen = 1;

        panelParaGuardar = new JPanelPrimerDeclarante();
        // The cbVariable string is passed to the panel as it is. Several panels share the same
        // value, e.g. both mobiliario panels use "CBRCM".
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelDatosVivienda();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelPag2Descendientes();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelPag2Salida();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelPag2Asignacion();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelPag2Complementaria();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelATrabajo();
        panelParaGuardar.setCbVariable("CBRT");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelBMobiliarioAhorro();
        panelParaGuardar.setCbVariable("CBRCM");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelBMobiliarioGeneral();
        panelParaGuardar.setCbVariable("CBRCM");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelCInmuebles();
        panelParaGuardar.setCbVariable("CBBINA#CBBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelDInmAfectos();
        panelParaGuardar.setCbVariable("CBBIAF#CBBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelE1RegEstimaDirecta();
        panelParaGuardar.setCbVariable("CBRAE1#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelE2RegEstimaObjetiva();
        panelParaGuardar.setCbVariable("CBRAE2#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelE3RegEstimaObjAgricola();

        panelParaGuardar.setCbVariable("CBRAE3#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelFREAtRentas();
        panelParaGuardar.setCbVariable("CBRE_GPP#CBRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelFRETrFiscal();

        panelParaGuardar.setCbVariable("CBRE_UTE#CBRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelFRETrFiscalInter();

        panelParaGuardar.setCbVariable("CBRE_TR#CBRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG1GPPremios();
        panelParaGuardar.setCbVariable("CBGPPND");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG2GPFondos();
        panelParaGuardar.setCbVariable("CBGPPD_FO#CBGPPD");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG2GPAcciones();
        panelParaGuardar.setCbVariable("CBGPPD_ME");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG2GPOtros();
        panelParaGuardar.setCbVariable("CBGPPD_OT#CBGPPD");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG2GPAnterioresYReinversion0();
        panelParaGuardar.setCbVariable("CBGPPD_AN#CBGPPD");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG3Exencion();
        panelParaGuardar.setCbVariable("CBGPPD_OT");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG4Fusiones();
        panelParaGuardar.setCbVariable("CBDREF");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelG5GPCompensacion();
        panelParaGuardar.setCbVariable("CBICGPP");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelHBaseImponible();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIRConjunta();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIRPrevisionSocial();
        panelParaGuardar.setCbVariable("CBRBI_RACPS#CBRBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIRProtegidos();
        panelParaGuardar.setCbVariable("CBRBI_RAPPPD#CBRBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIRAlimentos();
        panelParaGuardar.setCbVariable("CBRBI_RPCC#CBRBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIRDeportistas();
        panelParaGuardar.setCbVariable("CBRBI_RAM#CBRBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelJGAGeneral();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelJGAAhorro();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelKExcesos();
        panelParaGuardar.setCbVariable("CBRBI");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelLPersonales();
        // From here on some panels get setEsVisible(true) before they are added to the list. The
        // other panels leave that setting as it is.
        panelParaGuardar.setEsVisible(true);
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelMCAdicionales();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelNCGravamenes();
        panelParaGuardar.setCbVariable("SIEMPRE_RD");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelNCAutoliquidacion();
        panelParaGuardar.setCbVariable("SIEMPRE_RD");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelNCCuenta();
        panelParaGuardar.setCbVariable("SIEMPRE_RD");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelNCDiferencial();
        panelParaGuardar.setCbVariable("SIEMPRE_RD");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelOImporte();
        panelParaGuardar.setCbVariable("SIEMPRE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelPComplementaria();
        panelParaGuardar.setCbVariable("CBMCOM");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        // This panel is added only when isBConyuge() is true. Otherwise the list has one panel
        // fewer and every later panel sits one position earlier.
        if (isBConyuge()) {
            panelParaGuardar = new JPanelQSuspension();
            panelParaGuardar.setCbVariable("SIEMPRE");
            ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);
        } else {
            // se salta la imagen del panel no cargado
            indiceImagen++;
        }

        panelParaGuardar = new JPanelAnxA1DedViv();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA1Alquiler();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA1DedObrasViv();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA2Otras();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA2Empresarial();
        panelParaGuardar.setCbVariable("CBANEXOC#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA3Empresarial();
        panelParaGuardar.setCbVariable("CBANEXOC#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnxA3Resinvcan();
        panelParaGuardar.setCbVariable("CBANEXOC#CBRAE");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBAndalucia();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_01");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBAragon();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_02");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBAsturias();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_03");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBBaleares();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_04");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCanarias();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_05");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCantabria();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_06");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCastillaLaMancha();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_07");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCastillaYLeon();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_08");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCatalunya();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_09");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBExtremadura();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_10");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBGalicia();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_11");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBMadrid();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_12");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBMurcia();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_13");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBLaRioja();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_16");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelAnBCValenciana();
        panelParaGuardar.setCbVariable("SIEMPRE_CA_17");
        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        panelParaGuardar = new JPanelIngDev();
        panelParaGuardar.setCbVariable("SIEMPRE");
        panelParaGuardar.setEsVisible(true);

        ponerPanelEnLista(panelParaGuardar, getmListaPaneles(), esVisible);

        // Colours are applied after the last add, so they cover every panel in the list, including
        // the optional one.
        ponerColorFondo(getmListaPaneles(), Constantes.getColorBK(),
                Constantes.getColorBkOscuro());
        // In visible mode the reference to the loading thread is dropped only after every panel
        // has been added.
        if (esVisible) {
            loadThread = null;
        }
    }

    /**
     * Metodo que se ocupa de la carga todos los Paneles de Datos Personales que
     * se usarán dentro de la Aplicación
     */
    public final void cargarPanelesDatPersonales(boolean esVisible,
            NodoArbol arbol) {
        new Date().getTime();
        JPanelDatPer1 panel1 = new JPanelDatPer1();
        // Resetting to 0 before each add gives every personal data panel "00.gif". Without the
        // reset, the increment in ponerPanelEnLista would make the second panel onward derive the
        // name from the panel name.
        indiceImagen = 0;
        ponerPanelEnLista(panel1, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelDatPer2 panel2 = new JPanelDatPer2();
        indiceImagen = 0;

        ponerPanelEnLista(panel2, getmListaPanelesDatosPersonales(),
                esVisible);

        // Descendientes is added before Ascendientes, so it also appears first in the tree built
        // by elegirPanelesDatPersonales.
        JPanelDescendientes panel4 = new JPanelDescendientes();
        indiceImagen = 0;

        ponerPanelEnLista(panel4, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelAscendientes panel3 = new JPanelAscendientes();
        indiceImagen = 0;

        ponerPanelEnLista(panel3, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelDatPer3 panel5 = new JPanelDatPer3();
        indiceImagen = 0;

        ponerPanelEnLista(panel5, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelDatPer4 panel6 = new JPanelDatPer4();
        indiceImagen = 0;

        ponerPanelEnLista(panel6, getmListaPanelesDatosPersonales(),
                esVisible);

        JPanelDatPerComAuto panel7 = new JPanelDatPerComAuto();
        indiceImagen = 0;

        ponerPanelEnLista(panel7, getmListaPanelesDatosPersonales(),
                esVisible);

        // Colours are applied once the seven panels are in the list, the same as for the economic
        // list.
        ponerColorFondo(getmListaPanelesDatosPersonales(), Constantes.
                getColorBK(),
                Constantes.
                getColorBkOscuro());
        new Date().getTime();

        // In visible mode the thread reference is cleared only after the last personal data panel
        // is added.
        if (esVisible) {
            loadThread = null;
        }
    }

    /**
     * Añade el panel a la lista para que aparezca en el arbol de
     * funcionalidades
     *
     * @param pnl
     * @param lista
     */
    private boolean ponerPanelEnLista(JPanelRenta pnl, List<JPanel> lista,
            boolean esVisible) {
        // Returns false only when an exception occurs in visible mode. Any exception raised before
        // lista.add leaves the panel out of the list.
        try {
            String nomimg = "";

            // With the index at zero the name is fixed. Otherwise it is the text after the first
            // "@" in the panel name, e.g. "a@Foo" gives "Foo.gif".
            if (indiceImagen == 0) {
                nomimg = "00.gif";
            } else {
                // When the name has no "@", indexOf gives -1 and the +1 makes the substring start
                // at 0, so the whole name is used: "Foo" gives "Foo.gif". A null name throws, and
                // the catch below handles it.
                nomimg = pnl.getName().substring(pnl.getName().indexOf("@") + 1);
                nomimg += ".gif";
            }
            // The increment comes after the name is chosen, so only the first call after a reset
            // to 0 gets "00.gif".
            indiceImagen++;
            pnl.setNomImagen(nomimg);

            // Panels are appended, so their order in the list is the order of the calls.
            lista.add(pnl);
            // Updated only after a successful add, so it marks the last panel that was actually
            // stored.
            globalmilis = new Date().getTime();
            // The waiting thread is signalled only in visible mode. In the other mode nothing is
            // notified.
            if (esVisible) {
                // avisa al hilo que espera la carga de paneles
                synchronized (lock) {
                    // notify wakes at most one thread waiting on lock. If no thread is waiting
                    // yet, the signal is not kept for later.
                    lock.notify();
                }
            }
        } catch (Exception e) {
            // In visible mode the loading thread is interrupted and false is returned. Outside
            // visible mode the exception is swallowed and the method still returns true, even
            // though the panel may not have been added.
            if (esVisible) {
                loadThread.interrupt();
                return false;
            }
        }
        return true;
    }
}
