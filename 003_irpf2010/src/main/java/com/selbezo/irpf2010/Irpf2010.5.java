package com.selbezo.irpf2010;
import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.NodoArbol;
import com.selbezo.componentes.AEATCalc;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.UltimoFoco;
import com.selbezo.irpf2010.gui.Dialogos.JDlgConfImp;
import com.selbezo.irpf2010.gui.Dialogos.JDlgResumen;
import com.selbezo.irpf2010.gui.Dialogos.JListaErrores;
import com.selbezo.irpf2010.gui.Dialogos.iPanelGestor;
import com.selbezo.irpf2010.gui.JPanelIndiceDeclaraciones;
import com.selbezo.irpf2010.gui.JPanelIntroduccionHtml;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.JTextComponent;

import org.w3c.dom.Document;

public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes {

	//=============================================================================
	//ATRIBUTOS
	//=============================================================================

	// Resultado de la calculadora pendiente de volcar en el campo que tenia el foco
	private static String res = null; 

	private JPanelIntroduccionHtml panelIntro;

	private JPanelIndiceDeclaraciones jpanelIndiceDeclaranciones;
	
	//=============================================================================
	//METODOS
	//=============================================================================
	
	//-----------------------------------------------------------------------------
	//GESTION ELEMENTOS DE LA BARRA DE MENUs
	//-----------------------------------------------------------------------------
	public final void dupliDec(){
		// A close result of 2 stops the operation before anything is saved or the view changes.
		if (ismDecAbierta())
			if (cerrarDeclaracion() == 2) return;
		// Unsaved data is saved only when the viewport holds more than one component.
		if (getmScroll().getViewport().getComponentCount() > 1) guardar();
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) mostrarApartados();
		setPanelBarra(new JPanel());
		getPanelBarra().setName("PanelBarra");
		// The viewport gets an empty panel and is repainted before the index panel is shown. Each
		// menu action passes its own mode: 4 duplicate, 5 rename, 6 delete.
		getmScroll().setViewportView(getPanelBarra());
		getmPanelBotones().setVisible(false);
		this.repaint();
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(4));
	}
	public final void renombrarDec(){
		if (ismDecAbierta())
			if (cerrarDeclaracion() == 2) return;
		if (getmScroll().getViewport().getComponentCount() > 1) guardar();
		// The menu bar stays disabled while the index is in rename mode.
		getJMenuBar().setEnabled(false);
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) mostrarApartados();
		getmPanelBotones().desactivarBotones();
		getmPanelBotones().setVisible(false);
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(5));
		cambiarEstadosDeAcciones(1);
	}
	public final void eliminarDec(){
		if (ismDecAbierta())
			if (cerrarDeclaracion() == 2) return;
		if (getmScroll().getViewport().getComponentCount() > 1) guardar();
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) mostrarApartados();
		setPanelBarra(new JPanel());
		getPanelBarra().setName("PanelBarra");
		getmScroll().setViewportView(getPanelBarra());
		getmPanelBotones().setVisible(true);
		this.repaint();
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(6));
		getmPanelBotones().desactivarBotones();
		getmPanelBotones().setVisible(false);
	}
	public final void configurarImpresion() {
		AEATHerramientas.visualizarDialogo(new JDlgConfImp());
	}
	public final void imprimir(int modo) {
		Declarantes d = null;
		try { 
			d = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		Declarantes[] declaraciones = null;
		List nombres = new ArrayList();
		try {
		    if (!compruebaOverFlow()) return;

			guardar();

			Runtime.getRuntime().gc();
			if (modo == 2)
				declaraciones = seleccionarDeclaracionAComprobar(4);
			else
				declaraciones = seleccionarDeclaracionAComprobar(2);
			if (declaraciones == null) 
				return;

			// Each selected declaration is made current in turn to check its panels. On the first
			// failure, the declaration that was current on entry (d) is restored before returning.
			for (int i = 0; i < declaraciones.length; i++) {
				FuncionesRenta.irDeclaracion(declaraciones[i]);
				if (!compruebaOverFlow()) {
					FuncionesRenta.irDeclaracion(d);
					return;
				}
			}
			// The entry declaration is restored before the visible panel is reloaded, so the
			// screen shows the same declaration as before printing.
			FuncionesRenta.irDeclaracion(d);
			((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();

			if (modo == 2)
				FuncionesRenta.partidaModificada(declaraciones[0], "INFORMACION", 4);
			else
				FuncionesRenta.partidaModificada(declaraciones[0], "INFORMACION", 2);

			// Mode 2 skips the error list. Mode 1 also offers the additional copy, and ticking it
			// switches to mode 4. In ECR training, the mode is forced back to 2.
			if (modo != 2) {
				JListaErrores errores = new JListaErrores(declaraciones, this,
						2, null);
				errores.getJCopiaAdicional().setVisible(modo == 1);
				errores.setVisible(true);
				errores.dispose();

				if (!errores.sigo()) return;

				if (errores.getJCopiaAdicional().isSelected())
				{	
					modo = 4;
				}
				
				//TODO SOLO ECR
				if(com.selbezo.aplicacion.Aplicacion.isECR() && "true".equals(java.lang.System.getProperty("ecr.formacion"))){
					com.selbezo.Utilidades.FuncionesUtiles.muestraInfoDebug("Deshabilitada la impresion oficial por ahora...SOLO ECR!!!");
					modo = 2;
				}

			}
			
			// One temporary file is created per declaration, so nombres lines up by index with
			// declaraciones. An empty path aborts printing through the logged exception.
			for (int i = 0; i < declaraciones.length; i++){
				nombres.add(FuncionesUtiles.creaArchivoTemporal("prn", "tmp").getAbsolutePath());
				if (((String)nombres.get(nombres.size()-1)).length() == 0) throw new Exception(getmResource().getString("presentacionTelematica.errtmp"));
			}
			if (!comunImpresion(declaraciones, modo,nombres, true, true)) throw new Exception(getmResource().getString("presentacionTelematica.errtmp2"));
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			// The INFORMACION flag set above is reset to 5 whenever declarations were chosen,
			// including on early return and error.
			if (declaraciones != null){
				FuncionesRenta.partidaModificada(declaraciones[0], "INFORMACION", 5);
			}
		}
	}

	public final boolean compruebaOverFlow() throws Exception {
		Cursor c = null;
		try {
			c = AEAT100j.getFrame().getCursor();
			// The wait cursor is replaced by the previous one in finally, but only if that cursor
			// could be read.
			AEAT100j.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		} catch (Exception e1) {
		}
		try {
			JPanel jc = new JPanel(); // panel de controles
			// Each visualization panel is loaded before its error flag is read. The first panel
			// with an error produces a message and a false result.
			for (int w = 0; w < getmListaPanelesVisualizacion().size(); w++) {
				jc = (JPanel) getmListaPanelesVisualizacion().get(w);
				((AEATcontenedores) jc).cargar();
				if (((AEATcontenedores) jc).getError()) {
					String s = jc.getName();
					// The panel name must contain '@'. The part before it is shown as the section,
					// e.g. "Rendimientos@3" gives "Rendimientos". Without '@', substring throws,
					// and the exception is rethrown to the caller.
					s = s.substring(0, s.indexOf('@'));
					Declarantes declaranteAux = null;
					try {
						declaranteAux = FuncionesRenta.cualDeclaracion();
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e);
					}
					String mensaje = JMensajesProperties.dameMensaje("WIN064") +
						" en el apartado " + s + "\n En declaración " + declaranteAux.getNombreUnico() + ".";
					(new JMensajesProperties(mensaje,
							11)).muestraMensaje();
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null) AEAT100j.getFrame().setCursor(c);
		}
	}
	public final void errores() {
		try {
			AEATGestorConMotor.dameMotorGeneral().partidaModificada("INFORMACION", 1);
			if (!compruebaOverFlow()) return;
			Declarantes[] personas = new Declarantes[1];
			personas[0] =FuncionesRenta.cualDeclaracion(); 
			JListaErrores errores = new JListaErrores(personas, this,
					1, null);
			errores.setVisible(true);
			errores.dispose();
			if (!errores.sigo()) return;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		} finally {
			// INFORMACION is set to 1 before checking and always reset to 5 here, even when the
			// check fails or the dialog is cancelled.
			AEATGestorConMotor.dameMotorGeneral().partidaModificada("INFORMACION", 5);
		}
	}
	public final void calculadora() {
		AEATCalc calculadora = new AEATCalc(this);
		if (!ismDecAbierta()) {
			calculadora.getcopiar().setEnabled(false);
			calculadora.setVisible(true);
		} else {
			Component jcfoco = UltimoFoco.focoAntes();
			String nombreFoco = "";
			if (jcfoco != null)
				nombreFoco = jcfoco.getName();
			// isAssignableFrom matches only when the focused component's class is exactly
			// JTextField, JTextArea or JTextPane, or a supertype of one of them; a subclass of
			// these does not match and leaves the copy button disabled.
			if (jcfoco.getClass().isAssignableFrom(JTextField.class)
					|| jcfoco.getClass().isAssignableFrom(JTextArea.class)
					|| jcfoco.getClass().isAssignableFrom(JTextPane.class)) {
				RegEntrada re = null;
				try {
					re = getMotorReglas().obtenerCaracteristicasPartida(nombreFoco);
				} catch (NullPointerException e) {
				}
				String tipoDato = re.getTipoDato();
				if (tipoDato.equalsIgnoreCase("Entero")
						|| tipoDato.equalsIgnoreCase("Doble")
						|| tipoDato.equalsIgnoreCase("CadNum")
						|| tipoDato.equalsIgnoreCase("CadNum2")
						|| tipoDato.equalsIgnoreCase("Cadena")) {
					// Copying into the field is allowed only for these data types and when the
					// field does not open its own window.
					if (!re.getLanzaVentana().equals("")) 
						calculadora.getcopiar().setEnabled(false);
					else 
						calculadora.getcopiar().setEnabled(true);
				} else
					calculadora.getcopiar().setEnabled(false);
			} else
				calculadora.getcopiar().setEnabled(false);
			
			calculadora.setVisible(true);
			res = calculadora.resultado();
			if (res == null) {
				jcfoco.requestFocus();
				return;
			}
			
			res = res.replace('.', ',');
					
			// The calculator result arrives with a point and is switched to a comma here, because
			// redondear expects the comma form. For example "12.345" becomes "12,35".
			res = Irpf2010.redondear(res);			
			((JTextComponent) jcfoco).requestFocus();		

			// Al recuperar el foco se vuelca el resultado en el campo
			jcfoco.addFocusListener(new FocusAdapter(){
				public void focusGained(FocusEvent e){
					JTextComponent text = (JTextComponent) e.getSource();
					text.setText(res);
					res= null;
					text.removeFocusListener(this);
				}
			});
		}
	}

	
	/** Redondea un numero a dos digitos.
	 * Se usa para la aplicacion con el numero en castellano con la coma como separador decimal.
	 * Para uso general, el numero debe tener el punto como separador decimal.
	 * @param numRedondeo
	 * @return nuevo numero redondeado.
	 */
	public static String redondear(String numRedondeo){

		try {
			// A null or unparseable input is logged and gives "0". A grouped value such as
			// "1.234,5" becomes "1.234.5", which BigDecimal rejects. HALF_UP rounds away from
			// zero, so "-2,345" gives "-2,35".
			String numAux = numRedondeo.replace(',', '.');
			BigDecimal numeroaux = new BigDecimal(numAux);

			//Redondeamos a dos decimales
			numeroaux = numeroaux.setScale(2, BigDecimal.ROUND_HALF_UP);
			//La salida devuelve la coma como separador decimal
			return (numeroaux.toString().replace('.', ','));

		} catch (Exception e) {
			AEATLogger.getLogger().error("Irpf2010.Redondear -- " + numRedondeo + "-- error "
					+ e.getMessage());
		}
		return "0";
	}
	public final void informacionOculto() {
		if (getMotorReglas() == null) 
			return;

		String info = AEATHerramientas.aString((Document) getMotorReglas()
				.getDatos());
		JDialog jd = new JDialog(this, true);
		jd.setTitle("Ptr Motor = " + FuncionesRenta.cualDeclaracion().toString());

		Rectangle r = getBounds();
		// The modal dialog is placed 100 pixels right of and below the main window, at 700 by 700.
		jd.setBounds(new Rectangle(r.x + 100, r.y + 100, 700, 700));

		JTextArea jta = new JTextArea();
		jta.setText(info);
		JScrollPane jsp = new JScrollPane(jta);
		jd.getContentPane().add(jsp);
		jd.setVisible(true);

	}
	public final void barraHerramientas() {
		// The toolbar visibility and the mToolVisible flag are always changed together, so the
		// flag stays in sync.
		if (ismToolVisible()) {
			getToolBar().setVisible(false);
			setmToolVisible(false);
		} else {
			getToolBar().setVisible(true);
			setmToolVisible(true);
		}
	}
	public final void resumendecla() {
		AEATHerramientas.visualizarDialogo(new JDlgResumen());
	}
	public final void aumentar(){
	}
	public final void traduceMenuApartados(NodoArbol parent) {
		NodoArbol child;
		for (int i = 0; i < parent.getChildCount(); i++) {
			child = (NodoArbol) parent.getChildAt(i);
			// Recursion descends only into non-panel nodes that have children. Every other node
			// with a panel name takes its text from the "arbol." + name resource key.
			if (child.espanel == false && child.getChildCount() > 0)
				traduceMenuApartados(child);
			else {
				if (child.getMNomPanel() != null) {
					String leeNombre = child.getMNomPanel();
					leeNombre = "arbol." + leeNombre;
					child.setTexto(getmResource().getString(leeNombre));	
				}
			}
		}
	}
	 
	/**
	 * Besides the listed panels, the header and introduction panels always get the new colours.
	 */
	public final void ponerColorFondo(List<JPanel> listaPaneles, Color fore, Color background){
		for (int i=0; i < listaPaneles.size(); i++){
			AEATHerramientas.ponColorBkGround(listaPaneles.get(i), fore, background);
		}
		getmPanelcabnif().setBackground(background);
		getPanelIntroduccion().ponerColores();
	}
	public final void cambioIdioma(final String mLlave) {
		try {
			// In Spanish-only mode the language is forced to "-es" before it is saved, so the
			// configuration never stores another language.
			if (AEAT100j.isSoloCastellano()){
				this.setsIdioma("-es");
			}
			//Guardamos el cambio de idioma
			getAeatCFG().escribeEntrada("idioma", getsIdioma());
			getAeatCFG().salvarConfiguracion();
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			this.initGUI(mLlave);
			this.initGUIAyuda(mLlave);
			try { 
				AEAT100j.ponerTitulo((JPanel) getmScroll().getViewport().getComponent(0)); 
			} catch (Exception e) {
				AEAT100j.ponerTitulo((JPanel) null);
			}
			seleccionaAyuda();
			actualizarVista(false);
			getmPanelcabnif().traducir();
			AEAT100j.getBarra().traducir();
			if (jpanelIndiceDeclaranciones != null){
				jpanelIndiceDeclaranciones.traducir();
			}
			// Each translation step has its own try, so one failing panel is logged without
			// stopping the rest.
			try {
				traduceJMenuBar();
			} catch (Exception e) {
				AEATLogger.getLogger()
						.fatal("-----Error al traducir el MenuApartados");
				AEATLogger.getLogger().fatal("", e);
			}
			try {
				if (getTop() != null){
					traduceMenuApartados(getTop());
				}	
			} catch (Exception e) {
				AEATLogger.getLogger()
						.fatal("-----Error al traducir el MenuApartados");
				AEATLogger.getLogger().fatal("", e);
			}
			try {
				getmPanelBotones().traducir();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("-----Error al traducir m_panelbotones");
				AEATLogger.getLogger().fatal("", e);
			}
			for (int i = 0; i < getmListaPanelesDatosPersonales().size(); i++) {
				try {
					AEATHerramientas.traducir((JPanel) getmListaPanelesDatosPersonales().get(i),getmResource());
					((JPanelRenta) getmListaPanelesDatosPersonales().get(i)).traducirPanel();
				} catch (Exception e) {
					AEATLogger.getLogger().fatal("-----Error al traducir m_listaPanelesDatosPersonales. Panel: "+ ((JPanel) getmListaPanelesDatosPersonales().get(i)).getName());
					AEATLogger.getLogger().fatal("", e);
				}
			}

			AEATHerramientas.traducir(getPanelIntroduccion(), getmResource());
			panelIntro.traducirEspecial();

			for (int i = 0; i < getmListaPaneles().size(); i++) {
				try {
					AEATHerramientas.traducir((JPanel) getmListaPaneles().get(i),getmResource());
					((JPanelRenta) getmListaPaneles().get(i)).traducirPanel();
					//Comprobamos si el JPanelRenta implementa a su vez, la interfaz iPanelGestor
					if (siObjetoImplementaInterfaz(getmListaPaneles().get(i),iPanelGestor.class) )
						((iPanelGestor) getmListaPaneles().get(i)).traducirEspecial();
				} catch (Exception e) {
					AEATLogger.getLogger().fatal("-----Error al traducir m_listaPaneles. Panel: "
							+ ((JPanel) getmListaPaneles().get(i)).getName());
					AEATLogger.getLogger().fatal("", e);
				}
			}
		
		} catch (Exception e) {
			// The default cursor is set on both the error path and the normal path.
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			AEATLogger.getLogger().fatal("", e);
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/** Metodo que comprueba si un objeto determinado implementa una interfaz 
	 * 
	 * @param objeto Objeto a comprobar 
	 * @param miInterfaz Clase de la interfaz buscada.
	 * @return true si implementa la interfaz, false en caso contrario
	 */
	private boolean siObjetoImplementaInterfaz(Object objeto, Class<?> miInterfaz){
		// getInterfaces returns only the interfaces declared directly by the runtime class.
		// Interfaces reached through a superclass or a superinterface are not found, so such
		// panels skip traducirEspecial.
		Class[] es=objeto.getClass().getInterfaces();
		for (int i = 0; i < es.length; i++) {
			if (es[i].equals(miInterfaz)){
				return true;
			}
		}
		return false;
	}
	
}
