package com.selbezo.irpf2010;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATBrowserLauncher;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.Ao;
import java.text.MessageFormat;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

/**
 * Main application window for this fiscal year. It owns the menu bar, its actions, and the
 * building of help and web URLs.
 */
public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes {
    private static String mUrlGenerica;

    private Map<String, JCheckBoxMenuItem> listaApariencia;

    //BARRA DE MENU
    //MENU ARCHIVO
    private JMenu menuArchivo;
    private JMenu menuArchivoAbrirRecientes;
    //MENU MODALIDAD
    private JMenu menuModalidad;
    //MENU HERRAMIENTAS
    private JMenu menuHerramientas;
    //MENU VER
    private JMenu menuVer;
    //MENU AEAT EN LA WEB
    private JMenu menuAEATenlaWeb;
    //MENU CERTIFICADO DE USUARIO
    private JMenu menuCertificadodeUsuario;
    //MENU AYUDA
    private JMenu menuAyuda;
    //MENU PREFERENCIAS
    private JMenu menuApariencia;
    private JMenu menuIdioma;
    private JMenu menuPreferencias;

    //ACCIONES

    //ACCIONES DE MENU ARCHIVO
    private Action accionNuevaDec;
    private Action accionAbrir;

    private Action accionEliminar;
    private Action accionCerrar;
    private Action accionImportar;
    private Action accionExportar;
    private Action accionDupliDec;
    private Action accionRenombrar;
    private Action accionGuardar;
    private Action accionImprimir;
    private Action accionImprimirConErrores;
    private Action accionPresTelematica;
    private Action accionVerIntro;
    private Action accionSalir;
    //ACCIONES DE MENU EDITAR
    private Action accionCortar;
    private Action accionCopiar;
    private Action accionPegar;
    //ACCIONES DE PREFERENCIAS
    private Action accionBKColorChooser;
    private Action accionChooseBrowser;
    private Action accionCastellano;
    private Action accionCatalan;
    private Action accionGallego;
    private Action accionValenciano;
    //ACCIONES MODALIDAD
    private Action accionDeclarante;
    private Action accionConyuge;
    private Action accionHijo1;
    private Action accionHijo2;
    private Action accionUnidadF;
    //ACCIONES HERRAMIENTAS
    private Action accionCalculadora;
    //ACCIONES DE MENU VER
    private Action accionHerramientas; //Barra de herramientas
    private Action accionAumentarFuente;
    private Action accionDisminuirFuente;
    private Action accionDescripcion;
    /**
     * These actions are static, so every instance shares them. Retranslating from any instance
     * changes them for all.
     */
    private static Action accionDatosPersonales; //Datos personales
    private static Action accionResumen;
    private static Action accionSelConceptos;
    private static Action accionVerDFPsi;
    private static Action accionVerDFPno;
    private static Action accionErrores;
    private static Action accionVerImpresas;

    //ACCIONES DE MENU IRA
    private Action accionPrimero;
    private Action accionAnterior;
    private Action accionSiguiente;
    private Action accionUltimo;
    //ACCIONES DE MENU AEAT EN LA WEB
    private Action accionNormativa;
    private Action accionFaq;
    private Action accionPagPrpal;
    private Action accionConfigurarConexion;
    private Action accionActualizaVer;
    //ACCIONES DE MENU CERTIFICADO DE USUARIO
    private Action accionCertificado;
    //ACCIONES DE MENU AYUDA
    private Action accionAcercaDe;
    private Action accionTemasAyuda;
    private Action accionConfigurarVisor;

    /**
     * Rewrites every visible text from the current resource bundle, so it must run after the
     * bundle has been switched to the new language. Each action is passed with its own key name so
     * its text and tooltip can be replaced.
     */
    private void traduceJMenuBar() {

        //traducción de menús principales
        menuArchivo.setText(getmResource().getString("menu.archivo"));
        menuArchivo.setToolTipText(getmResource().getString("menu.archivo"));
        getMenuEditar().setText(getmResource().getString("menu.editar"));
        menuModalidad.setText(getmResource().getString("menu.modalidad"));
        menuHerramientas.setText(getmResource().getString("menu.herramientas"));
        menuVer.setText(getmResource().getString("menu.ver"));
        menuAyuda.setText(getmResource().getString("menu.ayuda"));

        //traducción del tooltips de los menús
        cambiaToolTipsMenus(menuArchivo, accionNuevaDec, "accionNuevaDec", getmResource().getString("menu.nueva"));
        cambiaToolTipsMenus(menuArchivo, accionAbrir, "accionAbrir", getmResource().getString("menu.abrir"));
        cambiaToolTipsMenus(menuArchivo, accionEliminar, "accionEliminar", getmResource().getString("menu.eliminar"));
        cambiaToolTipsMenus(menuArchivo, accionImportar, "accionImportar", getmResource().getString("menu.importar"));
        cambiaToolTipsMenus(menuArchivo, accionExportar, "accionExportar", getmResource().getString("menu.exportar"));
        cambiaToolTipsMenus(menuArchivo, accionDupliDec, "accionDupliDec", getmResource().getString("menu.duplicar"));
        cambiaToolTipsMenus(menuArchivo, accionRenombrar, "accionRenombrar", getmResource().getString("menu.renombrar"));
        cambiaToolTipsMenus(menuArchivo, accionGuardar, "accionGuardar", getmResource().getString("menu.guardar"));
        cambiaToolTipsMenus(menuArchivo, accionImprimir, "accionImprimir", getmResource().getString("menu.imprimir"));
        cambiaToolTipsMenus(menuArchivo, accionImprimirConErrores, "accionImprimirConErrores", getmResource().getString("menu.imprimirConErrores"));
        cambiaToolTipsMenus(menuArchivo, accionConfigurarVisor, "accionConfigurarVisor", getmResource().getString("menu.cofigvisorPDF"));        
        cambiaToolTipsMenus(menuArchivo, accionPresTelematica, "accionPresTelematica", getmResource().getString("menu.prestelematica"));
        cambiaToolTipsMenus(menuArchivo, accionVerIntro, "accionVerIntro", getmResource().getString("intro.titulo"));
        cambiaToolTipsMenus(menuArchivo, accionSalir, "accionSalir", getmResource().getString("menu.salir"));
        cambiaToolTipsMenus(getMenuEditar(), accionCortar, "accionCortar", getmResource().getString("menu.cortar"));
        cambiaToolTipsMenus(getMenuEditar(), accionCopiar, "accionCopiar", getmResource().getString("menu.copiar"));
        cambiaToolTipsMenus(getMenuEditar(), accionPegar, "accionPegar", getmResource().getString("menu.pegar"));
        cambiaToolTipsMenus(menuPreferencias, accionBKColorChooser, "accionBKColorChooser", getmResource().getString("menu.bkColorChooser"));
        cambiaToolTipsMenus(menuPreferencias, accionChooseBrowser, "accionChooseBrowser", getmResource().getString("menu.ChooseBrowser"));
        cambiaToolTipsMenus(menuCertificadodeUsuario, accionCertificado, "accionCertificado", getmResource().getString("menu.obtcertificado"));
        cambiaToolTipsMenus(menuHerramientas, accionSelConceptos, "accionSelConceptos", getmResource().getString("menu.selconceptos"));
        cambiaToolTipsMenus(menuHerramientas, accionCalculadora, "accionCalculadora", getmResource().getString("menu.calculadora"));
        cambiaToolTipsMenus(menuHerramientas, accionErrores, "accionErrores", getmResource().getString("menu.informacion"));
        // The printed-forms action is shown only in ECR mode, so its tooltip is translated only
        // there. It is translated again in the action texts below under the same check.
        if (isECR()) {
            cambiaToolTipsMenus(menuHerramientas, accionVerImpresas, "accionVerImpresas", getmResource().getString("menu.visualizar"));
        }
        cambiaToolTipsMenus(menuAyuda, accionTemasAyuda, "accionTemasAyuda", getmResource().getString("menu.temasayuda"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionNormativa, "accionNormativa", getmResource().getString("menu.normativa"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionFaq, "accionFaq", getmResource().getString("menu.faq"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionPagPrpal, "accionPagPrpal", getmResource().getString("menu.pagprpal"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionConfigurarConexion, "accionConfigurarConexion", getmResource().getString("menu.configconexion"));
        // Version update exists only outside ECR, matching the check on its text further down.
        if (!isECR()) {
            cambiaToolTipsMenus(menuAEATenlaWeb, accionActualizaVer, "accionActualizaVer", getmResource().getString("menu.actualizaver"));
        }
        cambiaToolTipsMenus(menuAyuda, accionAcercaDe, "accionAcercaDe", getmResource().getString("menu.acercade"));
        cambiaToolTipsMenus(menuVer, accionHerramientas, "accionHerramientas", getmResource().getString("menu.barraherramientas"));
        cambiaToolTipsMenus(menuVer, accionAumentarFuente, "accionAumentarFuente", getmResource().getString("menu.aumentarFuente"));
        cambiaToolTipsMenus(menuVer, accionDisminuirFuente, "accionDisminuirFuente", getmResource().getString("menu.disminuirFuente"));
        cambiaToolTipsMenus(menuVer, accionDescripcion, "accionDescripcion", getmResource().getString("menu.descripcion"));
        cambiaToolTipsMenus(menuVer, accionDatosPersonales, "accionDatosPersonales", getmResource().getString("menu.datpersonales"));
        cambiaToolTipsMenus(menuVer, accionResumen, "accionResumen", getmResource().getString("menu.resumen"));
        cambiaToolTipsMenus(menuVer, getAccionMostrarApartados(), "accionMostrarApartados", getmResource().getString("menu.mostrar"));
        cambiaToolTipsMenus(menuVer, accionVerDFPsi, "accionVerDFPsi", getmResource().getString("menu.verDFPsi"));
        cambiaToolTipsMenus(menuVer, accionVerDFPno, "accionVerDFPno", getmResource().getString("menu.verDFPno"));
        cambiaToolTipsMenus(getMenuIrA(), accionPrimero, "accionPrimero", getmResource().getString("menu.primero"));
        cambiaToolTipsMenus(getMenuIrA(), accionAnterior, "accionAnterior", getmResource().getString("menu.anterior"));
        cambiaToolTipsMenus(getMenuIrA(), accionSiguiente, "accionSiguiente", getmResource().getString("menu.siguiente"));
        cambiaToolTipsMenus(getMenuIrA(), accionUltimo, "accionUltimo", getmResource().getString("menu.ultimo"));

        // The popup menu holds its own items for the shared actions, so their tooltips are changed
        // here separately from the main menus.
        cambiaToolTipsMenus(getmPopup(), accionCortar, "accionCortar", getmResource().getString("menu.cortar"));
        cambiaToolTipsMenus(getmPopup(), accionCopiar, "accionCopiar", getmResource().getString("menu.copiar"));
        cambiaToolTipsMenus(getmPopup(), accionPegar, "accionPegar", getmResource().getString("menu.pegar"));
        cambiaToolTipsMenus(getmPopup(), accionPrimero, "accionPrimero", getmResource().getString("menu.primero"));
        cambiaToolTipsMenus(getmPopup(), accionAnterior, "accionAnterior", getmResource().getString("menu.anterior"));
        cambiaToolTipsMenus(getmPopup(), accionSiguiente, "accionSiguiente", getmResource().getString("menu.siguiente"));
        cambiaToolTipsMenus(getmPopup(), accionUltimo, "accionUltimo", getmResource().getString("menu.ultimo"));
        cambiaToolTipsMenus(getmPopup(), accionCalculadora, "accionCalculadora", getmResource().getString("menu.calculadora"));
        cambiaToolTipsMenus(getmPopup(), accionAcercaDe, "accionAcercaDe", getmResource().getString("menu.acercade"));


        //traducción del texto de las acciones de la aplicación

        //ACCIONES MENU ARCHIVO
        cambiaTextoAction(accionNuevaDec, "accionNuevaDec", getmResource().getString("menu.nueva"));
        cambiaTextoAction(accionAbrir, "accionAbrir", getmResource().getString("menu.abrir"));
        // The recent-declarations submenu is a plain JMenu, not an Action, so its label is set
        // directly.
        menuArchivoAbrirRecientes.setText(getmResource().getString("menu.decrecientes"));
        cambiaTextoAction(accionEliminar, "accionEliminar", getmResource().getString("menu.eliminar"));
        cambiaTextoAction(accionCerrar, "accionCerrar", getmResource().getString("menu.cerrar"));
        cambiaTextoAction(accionImportar, "accionImportar", getmResource().getString("menu.importar"));
        cambiaTextoAction(accionExportar, "accionExportar", getmResource().getString("menu.exportar"));
        cambiaTextoAction(accionDupliDec, "accionDupliDec", getmResource().getString("menu.duplicar"));
        cambiaTextoAction(accionRenombrar, "accionRenombrar", getmResource().getString("menu.renombrar"));
        cambiaTextoAction(accionRenombrar, "accionRenombrar", getmResource().getString("menu.renombrar"));
        cambiaTextoAction(accionGuardar, "accionGuardar", getmResource().getString("menu.guardar"));
        cambiaTextoAction(accionImprimir, "accionImprimir", getmResource().getString("menu.imprimir"));
        cambiaTextoAction(accionImprimirConErrores, "accionImprimirConErrores", getmResource().getString("menu.imprimirConErrores"));
        cambiaTextoAction(accionConfigurarVisor, "accionConfigurarVisor", getmResource().getString("menu.cofigvisorPDF"));        
        cambiaTextoAction(accionPresTelematica, "accionPresTelematica", getmResource().getString("menu.prestelematica"));
        cambiaTextoAction(accionVerIntro, "accionVerIntro", getmResource().getString("intro.titulo"));
        cambiaTextoAction(accionSalir, "accionSalir", getmResource().getString("menu.salir"));

        //ACCIONES MENU EDITAR
        cambiaTextoAction(accionCortar, "accionCortar", getmResource().getString("menu.cortar"));
        cambiaTextoAction(accionCopiar, "accionCopiar", getmResource().getString("menu.copiar"));
        cambiaTextoAction(accionPegar, "accionPegar", getmResource().getString("menu.pegar"));

        //ACCIONES MENU PREFERENCIAS
        menuPreferencias.setText(getmResource().getString("menu.preferencias"));
        menuIdioma.setText(getmResource().getString("menu.idioma"));
        menuApariencia.setText(getmResource().getString("menu.apariencia"));
        cambiaTextoAction(accionBKColorChooser, "accionBKColorChooser", getmResource().getString("menu.bkColorChooser"));
        cambiaTextoAction(accionChooseBrowser, "accionChooseBrowser", getmResource().getString("menu.ChooseBrowser"));
        cambiaTextoAction(accionCastellano, "accionCastellano", getmResource().getString("menu.castellano"));
        cambiaTextoAction(accionCatalan, "accionCatalan", getmResource().getString("menu.catalan"));
        cambiaTextoAction(accionGallego, "accionGallego", getmResource().getString("menu.gallego"));
        cambiaTextoAction(accionValenciano, "accionValenciano", getmResource().getString("menu.valenciano"));

        //ACCIONES MENU MODALIDAD
        cambiaTextoAction(accionDeclarante, "accionDeclarante", getmResource().getString("menu.declarante"));
        cambiaTextoAction(accionConyuge, "accionConyuge", getmResource().getString("menu.conyuge"));
        cambiaTextoAction(accionHijo1, "accionHijo1", getmResource().getString("menu.hijo1"));
        cambiaTextoAction(accionHijo2, "accionHijo2", getmResource().getString("menu.hijo2"));
        cambiaTextoAction(accionUnidadF, "accionUnidadF", getmResource().getString("menu.unidadf"));

        //ACCIONES MENU HERRAMIENTAS
        cambiaTextoAction(accionSelConceptos, "accionSelConceptos", getmResource().getString("menu.selconceptos"));
        cambiaTextoAction(accionCalculadora, "accionCalculadora", getmResource().getString("menu.calculadora"));
        cambiaTextoAction(accionErrores, "accionErrores", getmResource().getString("menu.informacion"));
        if (isECR()) {
            cambiaTextoAction(accionVerImpresas, "accionVerImpresas", getmResource().getString("menu.visualizar"));
        }


        //ACCIONES MENU VER
        cambiaTextoAction(accionHerramientas, "accionHerramientas", getmResource().getString("menu.barraherramientas"));
        cambiaTextoAction(accionAumentarFuente, "accionAumentarFuente", getmResource().getString("menu.aumentarFuente"));
        cambiaTextoAction(accionDisminuirFuente, "accionDisminuirFuente", getmResource().getString("menu.disminuirFuente"));
        cambiaTextoAction(accionDescripcion, "accionDescripcion", getmResource().getString("menu.descripcion"));
        cambiaTextoAction(accionDatosPersonales, "accionDatosPersonales", getmResource().getString("menu.datpersonales"));
        cambiaTextoAction(accionResumen, "accionResumen", getmResource().getString("menu.resumen"));
        cambiaTextoAction(getAccionMostrarApartados(), "accionMostrarApartados", getmResource().getString("menu.mostrar"));
        cambiaTextoAction(accionVerDFPsi, "accionVerDFPsi", getmResource().getString("menu.verDFPsi"));
        cambiaTextoAction(accionVerDFPno, "accionVerDFPno", getmResource().getString("menu.verDFPno"));

        //ACCIONES MENU IRA
        getMenuIrA().setText(getmResource().getString("menu.ira"));
        cambiaTextoAction(accionPrimero, "accionPrimero", getmResource().getString("menu.primero"));
        cambiaTextoAction(accionAnterior, "accionAnterior", getmResource().getString("menu.anterior"));
        cambiaTextoAction(accionSiguiente, "accionSiguiente", getmResource().getString("menu.siguiente"));
        cambiaTextoAction(accionUltimo, "accionUltimo", getmResource().getString("menu.ultimo"));

        //ACCIONES MENU CERTIFICADO
        if (!isECR()) {
            menuCertificadodeUsuario.setText(getmResource().getString("menu.certificado"));
            cambiaTextoAction(accionCertificado, "accionCertificado", getmResource().getString("menu.certificado"));
        }

        //ACCIONES MENU AYUDA
        cambiaTextoAction(accionTemasAyuda, "accionTemasAyuda", getmResource().getString("menu.temasayuda"));
        menuAEATenlaWeb.setText(getmResource().getString("menu.aeatweb"));
        cambiaTextoAction(accionAcercaDe, "accionAcercaDe", getmResource().getString("menu.acercade"));

        //ACCIONES MENU AEAT EN LA WEB
        cambiaTextoAction(accionNormativa, "accionNormativa", getmResource().getString("menu.normativa"));
        cambiaTextoAction(accionFaq, "accionFaq", getmResource().getString("menu.faq"));
        cambiaTextoAction(accionPagPrpal, "accionPagPrpal", getmResource().getString("menu.pagprpal"));
        cambiaTextoAction(accionConfigurarConexion, "accionConfigurarConexion", getmResource().getString("menu.configconexion"));
        if (!isECR()) {
            cambiaTextoAction(accionActualizaVer, "accionActualizaVer", getmResource().getString("menu.actualizaver"));
        }
    }

    /**
     * The one-letter code is stored first because crearUrlGenerica reads it as the language in
     * every later URL. The suffix must be set before cambioIdioma, which reads it back through
     * getsIdioma.
     */
    public final void castellano() {
        AEAT100j.setcIdioma("E");
        setsIdioma("-es");
        cambioIdioma(getsIdioma());
    }

    /**
     * Same order as castellano: URL language code, then bundle suffix, then the switch.
     */
    public final void catalan() {
        AEAT100j.setcIdioma("C");
        setsIdioma("-ct");
        cambioIdioma(getsIdioma());
    }

    /**
     * Same order as castellano: URL language code, then bundle suffix, then the switch.
     */
    public final void gallego() {
        AEAT100j.setcIdioma("G");
        setsIdioma("-ga");
        cambioIdioma(getsIdioma());
    }

    /**
     * Same order as castellano: URL language code, then bundle suffix, then the switch.
     */
    public final void valenciano() {
        AEAT100j.setcIdioma("V");
        setsIdioma("-va");
        cambioIdioma(getsIdioma());
    }

    public final void barraEstado() {
    }

    /**
     * Returns the field itself, so changes made by callers affect this instance's appearance
     * items.
     */
    public final Map<String, JCheckBoxMenuItem> getListaApariencia() {
        return listaApariencia;
    }

    public final void pagPrpal() {
        try {
            abrirURL(getmResource().getString("menu.urlpagagencia"));
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
    }

    /**
     * Unlike pagPrpal and abrirURLAol, this lets any failure from formatting or the launcher reach
     * the caller.
     */
    public final static void abrirURL(String url) throws Exception {
        abrirUrlEnNavegador(crearUrlGenerica(url));
    }

    public final void abrirURLAol(String modelo, String accion, Ao aoEnviado) {
      // This runs before the try, so a null accion throws to the caller instead of being logged.
      // Stripping '&' keeps the message from being read as extra query parameters.
      accion = accion.replaceAll("\\&", ""); // Se eliminan los caracteres &
        try {
            String urlBase = crearUrlGenericaAO(modelo);

            String titPanel = aoEnviado.getTitPanel();
            String titVentana = aoEnviado.getTitVentana();
            // A null title would otherwise be concatenated as the literal text "null" in the query
            // string.
            if (titPanel == null) {
                titPanel = "";
            }
            if (titVentana == null) {
                titVentana = "";
            }

            String parametrosget = "";
            // The AOL model, matched ignoring case, sends the two menu.urlConstante values. Every
            // other model sends program 100 and the fiscal year instead.
            if (modelo.equalsIgnoreCase("AOL")) {
                parametrosget = "?MSG=" + accion + "&TIP=" + titPanel + "&TIV=" + titVentana + "&IT1=" + Aplicacion.getmResource().getString("menu.urlConstante1")+ "&IT2=" + Aplicacion.getmResource().getString("menu.urlConstante2");
            } else {
                parametrosget = "?MSG=" + accion + "&PRG=" + "100" + "&EJE=" + Constantes.getEjercicio() + "&TIP=" + titPanel + "&TIV=" + titVentana;
            }
            urlBase += parametrosget;

            abrirUrlEnNavegador(urlBase);
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
    }

  private static String crearUrlGenerica(String pagina) {
    String vista = "";
    String ambito = "INTERNET";
    String tipoPagina = pagina;
    String parametrosget = "";
    String modelo;

    if (isECR()) {
      modelo = "ECR"; //NOI18N
      // For ECR only, entity types 16384 and 33024 switch the ambit to INTRANET. Any other type
      // keeps INTERNET.
      switch (Aplicacion.getCoddef().getCodigoTipoEntidad()) {
        case 16384:
        case 33024:
          ambito = "INTRANET"; //NOI18N
          break;
        default:
        //Nada
      }
    }
    else {
      modelo = getmResource().getString("irpf.modelo");
    }

    // mUrlGenerica must hold the URL pattern before any URL is built; MessageFormat cannot format
    // with a null pattern. The pattern is static, so it is shared by all instances.
    String mUrlGenerica1 = mUrlGenerica;
    // MessageFormat fills the pattern as {0} ambit, {1} model, {2} fiscal year, {3} version, {4}
    // page, {5} language code, {6} extra GET parameters. The year goes in as a String so it is not
    // grouped by locale: 2010 passed as a number could come out as "2,010".
    String s = MessageFormat.format(mUrlGenerica1, ambito, modelo, String.valueOf(Constantes.getEjercicio()), Constantes.getVersion(), tipoPagina, AEAT100j.getcIdioma(), parametrosget);
    return s;
  }

  private static String crearUrlGenericaAO(String pModelo) {
    String vista = "";
    String ambito = "INTERNET";
    // When esVersionMayor10 is false the ambit starts as INTRANET. The ECR entity check below can
    // only set INTRANET, never reset it to INTERNET.
    if (!Irpf2010.esVersionMayor10()) {
      ambito = "INTRANET";
    }
    String tipoPagina = pModelo;
    String parametrosget = "";
    String modelo;
    if (isECR()) {
      modelo = "ECR"; //NOI18N
      switch (Aplicacion.getCoddef().getCodigoTipoEntidad()) {
        case 16384:
        case 33024:
          ambito = "INTRANET"; //NOI18N
          break;
        default:
        //Nada
      }
    }
    else {
      modelo = getmResource().getString("irpf.modelo");
    }
    vista = getmResource().getString("menu.urlGenericaAO");
    // Same seven arguments and order as in crearUrlGenerica. Parameters are always empty here,
    // because abrirURLAol appends its own query string after the formatted URL.
    String s = MessageFormat.format(mUrlGenerica, ambito, modelo, String.valueOf(Constantes.getEjercicio()), Constantes.getVersion(), tipoPagina, AEAT100j.getcIdioma(), parametrosget);
    return s;
  }

  private static boolean abrirUrlEnNavegador(String URL)throws Exception {
     // Returns the launcher's result. The callers here ignore it and react only to exceptions.
     return AEATBrowserLauncher.show(URL, getAeatCFG());
  }
}
