package com.selbezo.irpf2010;
import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.datos.AccesoDec;
import com.selbezo.irpf2010.gui.Dialogos.JDlgFinImprRenta;
import com.selbezo.irpf2010.gui.Dialogos.JListaErrores;
import com.selbezo.irpf2010.gui.Dialogos.JSelecFichPanelAdded;
import com.selbezo.irpf2010.gui.Dialogos.JSelecFichPresIgFSoc;
import com.selbezo.irpf2010.gui.Dialogos.JSelecFichPresTel;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.Pdf100;
import com.selbezo.irpf2010.motor.ValidacionesTablas;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

import org.w3c.dom.Document;

public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes {

	private JSplitPane splitPane2 = null;
	private static boolean bImprimir = false;
	private static boolean bPresentar = false;
	private int retornoSwingThread = 0;
	
	@Override
	public final void estadosMenuBotonesDesactivados()
	{
		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(false);
		getAccionAnterior().setEnabled(false);
		getAccionUltimo().setEnabled(false);
	}
	
	@Override
	public final void estadosMenuBotonesActivos()
	{
		getAccionPrimero().setEnabled(true);
		getAccionSiguiente().setEnabled(true);
		getAccionAnterior().setEnabled(true);
		getAccionUltimo().setEnabled(true);
	}
	
	/**
	 * At the first record, only the Next and Last actions stay enabled.
	 */
	@Override
	public final void estadosMenuBotonesInicio()
	{
		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(true);
		getAccionAnterior().setEnabled(false);
		getAccionUltimo().setEnabled(true);
	}
	
	@Override
	public final void estadosMenuOcultarDeterminadasAcciones(boolean visible)
	{
		
	}

	/**
	 * Created on first use as a vertical split.
	 */
	public final JSplitPane getSplitPane2() {
		
		if(this.splitPane2 == null) {
			this.splitPane2 = new javax.swing.JSplitPane(JSplitPane.VERTICAL_SPLIT);
		}
		return this.splitPane2;
	}
	
	public final void setSplitPane2(JSplitPane splitpan) {
		this.splitPane2 = splitpan;
	}
		
	/**
	 * Maps the dialog's choice to the declarations that should be checked. COMPENSATORIA yields
	 * the declarant and the spouse. Both an empty choice and an unknown choice return null.
	 */
	public final Declarantes[] seleccionarDeclaracionAComprobar(int operacion) {
		Declarantes[] declsAComprobar = null;
		JSelecFichPresTel jseleccion = null;

		try {
			jseleccion = new JSelecFichPresTel(AEAT100j.getFrame(), true, operacion);
			jseleccion.setVisible(true);
			jseleccion.dispose();
			jseleccion = null;
			// The choice is read from a static field of the dialog after the dialog has closed.
			if (JSelecFichPresTel.getSeleccion().length() == 0)
				return null;
			else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("CONJUNTA")) {
				declsAComprobar = new Declarantes[1];
				declsAComprobar[0] = Declarantes.UnidadFamiliar;
			} else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("COMPENSATORIA")) {
				declsAComprobar = new Declarantes[2];
				declsAComprobar[0] = Declarantes.Declarante;
				declsAComprobar[1] = Declarantes.Conyuge;				
			} else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("DECLARANTE")) {
				declsAComprobar = new Declarantes[1];
				declsAComprobar[0] = Declarantes.Declarante;
			} else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("CONYUGE")) {
				declsAComprobar = new Declarantes[1];
				declsAComprobar[0] = Declarantes.Conyuge;
			} else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("HIJO1")) {
				declsAComprobar = new Declarantes[1];
				declsAComprobar[0] = Declarantes.Hijo1;
			} else
			if (JSelecFichPresTel.getSeleccion().equalsIgnoreCase("HIJO2")) {
				declsAComprobar = new Declarantes[1];
				declsAComprobar[0] = Declarantes.Hijo2;
			}
			return declsAComprobar;
		} catch(Exception e)
		{
			AEATLogger.getLogger().fatal("",e);
			return null;
		}						
	}
	
	
	/**
	 * The overflow check runs on the current declaration before saving, and then on each selected
	 * declaration. The first failure goes back to the original declaration and stops.
	 */
	public final void presTelematica() {
		
		Declarantes[] declsAComprobar = null;
		Declarantes declOrigen = null;
		try	{
			declOrigen = FuncionesRenta.cualDeclaracion();
		} catch(Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		try	{
			
			if (!compruebaOverFlow())
				return;
				
			this.guardar();
			
			declsAComprobar = seleccionarDeclaracionAComprobar(3);
			if (declsAComprobar == null)
				return;
			else {
				for (int c= 0; c<declsAComprobar.length; c++) {
					FuncionesRenta.irDeclaracion(declsAComprobar[c]);
					
					if (!compruebaOverFlow()) {
						FuncionesRenta.irDeclaracion(declOrigen);
						return;
					}

				}
			}
						
			FuncionesRenta.irDeclaracion(declOrigen);

			((AEATcontenedores)getmScroll().getViewport().getComponent(0)).cargar();
			FuncionesRenta.partidaModificada(declsAComprobar[0],"INFORMACION",3);

			
			JListaErrores jlistaerrores = new JListaErrores(declsAComprobar, this, 3, null);
			jlistaerrores.setVisible(true);
			jlistaerrores.dispose();
			if (!jlistaerrores.sigo())
				return;
					

			comunImpresion(declsAComprobar, 5, null, false, false);
			
			return;			
						

		} catch (Exception e) {
			AEATLogger.getLogger().fatal("",e);
			return;
		} finally {
			// INFORMACION is set back to 5 on every exit, including errors, once a selection
			// exists.
			if (declsAComprobar != null)
				FuncionesRenta.partidaModificada(declsAComprobar[0],"INFORMACION",5);
		}
	}
	
	/**
	 * Only D, C, 1, 2 and J are handled; any other code does nothing. A combo item matches if its
	 * upper-cased text contains the key, and the last matching item wins.
	 */
	public final void irADeclaracion(char codDecl) {
		
		
		String sDecl = null;
		
		switch (codDecl) {
			case 'D': sDecl = Declarantes.Declarante.toString().toUpperCase();
				break;
			case 'C': sDecl = Declarantes.Conyuge.toString().toUpperCase();
				break;
			case '1': sDecl = "1";
				break;
			case '2': sDecl = "2";
				break;
			case 'J': sDecl = Declarantes.UnidadFamiliar.toString().toUpperCase();
				break;
		}
		if (sDecl != null) {
			for (int c = 0; c < getmPanelcabnif().jCBdeclarante.getItemCount(); c++) {
				if (getmPanelcabnif().jCBdeclarante.getItemAt(c).toString().toUpperCase().contains(sDecl)) {
					if(getmPanelcabnif().jCBdeclarante.getSelectedIndex()!=c)
						getmPanelcabnif().jCBdeclarante.setSelectedIndex(c);
				}
			}
		}

	}
	
	public final boolean comunImpresion(Declarantes[] declAImprimir, int cual, List<String> nomFicheros, boolean simpreso, boolean impreso) {
		char ret = 'c';  
		
		try	{
			if(cual!=2){
				Declarantes declOrigen = null;
				try	{
					declOrigen = FuncionesRenta.cualDeclaracion();
				} catch(Exception e) {
					AEATLogger.getLogger().fatal("",e);
				}
				
				try
				{					
					for (int c= 0; c<declAImprimir.length; c++) {
						FuncionesRenta.irDeclaracion(declAImprimir[c]);
						// Both numbers are reset to "0" before new ones are generated, for every
						// declaration in the list.
						getMotorReglas().establecerPartida("NUMJUSTIFICANTE","0");
						getMotorReglas().establecerPartida("NUMREFERENCIA","0");
							
						Pdf100.generaNumeroJustificanteyEtc(Aplicacion.getMotorReglas());
						
						if (getMotorReglas().obtenerPartidaString("IGLESIA").equalsIgnoreCase("false")
								&& getMotorReglas().obtenerPartidaString("FINESSOCIALES").equalsIgnoreCase("false")) {
				
							JSelecFichPresIgFSoc j = new JSelecFichPresIgFSoc(AEAT100j.getFrame(), true, FuncionesRenta.cualDeclaracion().toString());
							j.setTitle(j.getSTitulo());
					        j.setVisible(true);
					        j.dispose();
							ret = JSelecFichPresIgFSoc.getSeleccion();
							// 'c' cancels the whole operation. 's' takes the user to the
							// assignment page of the current declaration, so the finally block
							// below does not switch back.
							if (ret == 'c')
								return false;
							if (ret == 's') {
									if (FuncionesRenta.cualDeclaracion().toString().toUpperCase().startsWith("HIJO"))
										this.irADeclaracion(FuncionesRenta.cualDeclaracion().toString().charAt(FuncionesRenta.cualDeclaracion().toString().length()-1));
									if (FuncionesRenta.cualDeclaracion().equals(Declarantes.UnidadFamiliar))
										this.irADeclaracion('J');
									else
										this.irADeclaracion(FuncionesRenta.cualDeclaracion().toString().charAt(0));
									for (int i=0; i<Aplicacion.getmListaPanelesVisualizacion().size(); i++) {
										if (((JPanel)Aplicacion.getmListaPanelesVisualizacion().get(i)).getName().toLowerCase().contains("jpanelpag2asignacion")) {
											getmPanelBotones().cambiarDialogo(i);
											AEAT100j.getFrame().actualizarEstadoBotones(i);										
											return false;
										}
										
									}
									
									new JMensajesProperties("APP008").muestraMensaje();
									return false;
							}
						}
						
					}		
					
					
				} catch(Exception e)
				{
					throw e;
				}	finally
				{
					// ret starts as 'c', so on an exception the original declaration is still
					// restored.
					if (ret != 's')
						FuncionesRenta.irDeclaracion(declOrigen);
				}
			}

			
	    	JSelecFichPanelAdded jseleccion = new JSelecFichPanelAdded();
	    	jseleccion.getCB1().setVisible(false);
	    	Dimension jseleccionDim = jseleccion.getDim();

			String[] descfiltro =  {getmResource().getString("presentacionTelematica.filtro")};
			String[] extfiltro =  {Constantes.getModelo()};
			String path = AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(getAeatCFG().dameEntrada("ruta fichero internet"));
			
			if (nomFicheros == null) {		
				
				nomFicheros = new ArrayList<String>();
				String entrada = "";
				String entradaC="";
				File fichero = null;
				
				Declarantes declOrigen = null;
				try	{
					declOrigen = FuncionesRenta.cualDeclaracion();
				} catch(Exception e) {
					AEATLogger.getLogger().fatal("",e);
				}
				
				try	{
					
					if (declAImprimir.length>1){
						jseleccion.setConyugeVisible(true);
						String nif= FuncionesRenta.obtenerPartidaString(declAImprimir[1], "SPNIF");
						jseleccion.setConyugeValue( nif+"."+Constantes.getModelo());
					}
					
					// Under the Windows look and feel the extra panel is made 50 pixels shorter.
					if (UIManager.getLookAndFeel().getClass().getName().endsWith("WindowsLookAndFeel"))
						jseleccionDim.height -= 50;
					
				    FuncionesRenta.irDeclaracion(Declarantes.Declarante);
					// The default file name is built as NIF.model, using the NIF of the first
					// declaration in the list.
					fichero = AEATHerramientas.seleccionarFicheroParaGuardar(this, null, descfiltro, extfiltro, path, jseleccion.getPanel(), jseleccionDim, FuncionesRenta.obtenerPartidaString(declAImprimir[0], "SPNIF") +"."+Constantes.getModelo());
				} catch(Exception e)
					{
						throw e;
					}
					finally
					{
						FuncionesRenta.irDeclaracion(declOrigen);
					}				
				if (fichero == null)
					return false;
								
				entrada = jseleccion.getConyuge();
				// The spouse file always sits in the same folder as the chosen file. The model
				// extension is added only if the typed name has no dot.
				if(entrada.length()>0 )
				{
					if (!entrada.contains("."))
						entrada = entrada + "."+Constantes.getModelo();
					 String path2=damePathFichero(fichero.toString());
					entradaC=path2+entrada;
				}

				
				
				bImprimir=false;
				bPresentar=jseleccion.getCB2().isSelected(); 
				
				nomFicheros.add(fichero.toString());
				String clave="ruta fichero internet";
				getAeatCFG().escribeEntrada(clave,nomFicheros.get(0));
				
				if (entradaC.length()>0){
					clave="ruta fichero internet (Cony) ";
					getAeatCFG().escribeEntrada(clave,nomFicheros.get(nomFicheros.size()-1 ));
					nomFicheros.add(entradaC);
				}
				
			}

			try {
				AEAT100j.getEspera().stop();
				Class[] param = new Class[5]; 
				param[0] = Integer.TYPE; 
				param[1] = List.class; 
				param[2] = Boolean.TYPE;
				param[3] = Boolean.TYPE;
				param[4] = Declarantes[].class; 

				
				// The method is looked up by this exact signature. If presTelematicaHilo is
				// renamed or its parameters change, the lookup fails and the user sees the error
				// message below.
				Method metodo = getClass().getDeclaredMethod("presTelematicaHilo",param);
				boolean ok = AEAT100j.getEspera().metodoAInvocar(
								(JFrame) Aplicacion.getSplitPane().getRootPane().getParent(), 
								this, 
								metodo, 
								new Object[] {new Integer(cual), nomFicheros, new Boolean(simpreso), new Boolean(impreso), declAImprimir});	

				
				if(ok){
					// After a successful run, the declaration XML is stored back into the list of
					// declarations.
					String xml=(String)((Document)getMotorReglas().getDatos()).getDocumentElement().toString();
						Declaraciones.actualizarDatos(this.getmClaveDec(),xml,this.getmDescripcion());
				}
				
				return ok;
			}
			catch (Exception e) {
				AEATLogger.getLogger().fatal("Imposible obtener metodo "+e.toString());
				new JMensajesProperties("Error al invocar metodo "+e.toString(),11).muestraMensaje();
				return false;
			}

		} catch(Exception e) {
			new JMensajesProperties("APP009").muestraMensaje();
			return false;
		}
	} 
	
	/**
	 * Returns the folder part of a path, including the trailing '/' or '\'. It returns "" when the
	 * path has no separator. Example: "C:\a\b.100" gives "C:\a\".
	 */
	private String damePathFichero(String fichero)
	{
		String path="";
		if(fichero.length()>0)
		{
			if(fichero.lastIndexOf('/')>fichero.lastIndexOf('\\'))
				path=fichero.substring(0, fichero.lastIndexOf('/')+1);
			else if(fichero.lastIndexOf('\\')>-1)
				path=fichero.substring(0,fichero.lastIndexOf('\\')+1);
		}
		return path;	
		
	}
	
	// Borra los registros que superan el máximo de la tabla; devuelve true si se ha borrado alguno
	private boolean comprobarTabla(String stabla, String orden) {
		
		int maximoConC6 = ValidacionesTablas.dameTabla(stabla).getMaximo();
		int contador = Aplicacion.getMotorReglas().recordCount(stabla);
		if (contador > maximoConC6) {

			AEATGestorConMotor gestor = new AEATGestorConMotor(stabla);						
			List aMuestraC6v = new ArrayList();
			gestor.ordenar(Aplicacion.getMotorReglas(), orden);
			for (int c = maximoConC6; c < gestor.getArrayOrdenadoANormal().size(); c++) {
				aMuestraC6v.add(gestor.getArrayOrdenadoANormal().get(c));
			}
			Collections.sort(aMuestraC6v);
			for(int c = aMuestraC6v.size()-1; c >= 0; c--) {
				Aplicacion.getMotorReglas().move(stabla,((Integer)aMuestraC6v.get(c)).intValue()+1);							
				Aplicacion.getMotorReglas().borrarRegistro(stabla);
			}
			aMuestraC6v = null;
			return true;
			
		}
		return false;
	}

	
	
	/**
	 * Runs through reflection from comunImpresion, which looks it up by this exact parameter list.
	 * The rules engine is frozen for the whole run and unfrozen in the finally block. nomFicheros
	 * needs one entry per element of declAImprimir.
	 */
	public final boolean presTelematicaHilo(int cual, List<String> nomFicheros, boolean simpreso, boolean impreso, Declarantes[] declAImprimir) {
		FreezerMotor freeze = new FreezerMotor(Aplicacion.getMotorReglas());
		freeze.freeze(); 
		List datosctd=null;
		Object copia=null;
	
		Declarantes declOrigen = FuncionesRenta.cualDeclaracion();
		
		String nifprimerdeclarante = "";
		List datos=null;

		// In ECR training mode, print requests 1 and 4 are turned into 2.
		if (Aplicacion.isECR() && "true".equals(System.getProperty("ecr.formacion")) && (cual==1 || cual==4)) {
			cual=2;
		}
		
		try
		{
			
			
			String sTipo = "P";
			// Request 5 builds files of type "I"; every other request builds type "P".
			if (cual == 5)
				sTipo = "I";
			
			Pdf100 PDF100 = new Pdf100();
			
			for (int c = 0; c < declAImprimir.length && !PDF100.isCanceloImpresion(); c++) {
				
				FuncionesRenta.irDeclaracion(declAImprimir[c]);
				
				// The clone is taken before any trimming so the full data can be put back in the
				// finally block below.
				copia=getMotorReglas().clona();
					try {
						
						if (declAImprimir[c]==Declarantes.UnidadFamiliar)
						{
							copia=getMotorReglas().clona();
							
							// Uses | rather than || so that every table gets trimmed. With ||, the
							// first table that trims would skip the rest. If no table trims, the
							// clone is dropped, nothing is restored and no second file is
							// produced.
							if (!(comprobarTabla("INMUEBLES/DATO","ORDEN_C")
									| comprobarTabla("G2GPFONDOS/DATO","ORDEN_G2_FONDO")
									| comprobarTabla("G2GPACCIONES/DATO","ORDEN_G2_EMISORA")
									| comprobarTabla("G2GPOTROS/DATO","ORDEN_G2_ELEMENTO")))
								copia=null;
								
						}

						datosctd=PDF100.obtenerFicheros(sTipo, new ArrayList(), 0);
					}catch(Exception e){
						 throw e;
					}finally
					{
						// When a clone is still held, the data is restored to it after the first
						// file is built. A second file is then built into datos from the restored
						// data. That file is used for printing and is deleted in the outer finally
						// block.
						if (copia!=null){
							getMotorReglas().restauraDocumento(copia);
							copia=null;
							datos=PDF100.obtenerFicheros(sTipo, new ArrayList(), 0);
						}
					}
						
						if (datosctd==null)
							throw new Exception(getmResource().getString("presentacionTelematica.errgenfichero"));
						
						// Copies the generated temporary file to the name chosen for declaration
						// c, then deletes the temporary copy.
						Pdf100.copiarFichero(((ArrayList)datosctd.get(0)).get(0).toString(), nomFicheros.get(c), 0);
						FuncionesUtiles.borraFichero(((ArrayList)datosctd.get(0)).get(0).toString());						
					
				
					// The closing message appears only once, after the last declaration. The wait
					// dialog is paused around it.
					if (!simpreso)
						if  (c >= declAImprimir.length - 1) {
							AEAT100j.getEspera().pause();	
							JMensajesProperties mens = new JMensajesProperties("APP015", 16);
							mens.muestraMensaje();
							AEAT100j.getEspera().resume();
						}
							
					
					
					try{
						// Prints from the chosen file unless a second, full-data file was built.
						nifprimerdeclarante = nomFicheros.get(c);
						if (datos!=null)
							nifprimerdeclarante= ((ArrayList)datos.get(0)).get(0).toString();
					
					}catch(Exception e){}
					
					
					if (cual==5 && !bImprimir){
						if(Aplicacion.isECR()){
							if(bPresentar){
								getImpresas().incrementaInmediata();
								
							} else
								getImpresas().incrementaFichero();
						}
					} else if (cual != -1) {
					
						if (Aplicacion.isECR() && cual == 5) {
							if(bPresentar){
								getImpresas().incrementaInmediata();
								
							} else
								getImpresas().incrementaFichero();
						}
						
						// The fourth argument marks the last file of the run.
						if (!PDF100.imprimirFichero(cual, sTipo, nifprimerdeclarante, c == nomFicheros.size() - 1, !bImprimir)) {
							AEAT100j.getEspera().stop();
							new JMensajesProperties("APP016", 11).muestraMensaje();
 						return false;
						}
						
						if(!PDF100.isCanceloImpresion() && (cual == 1 || cual == 4)) { 
							if (c == nomFicheros.size() - 1) {
								AEAT100j.getEspera().pause();
								AEATHerramientas.visualizarDialogo(new JDlgFinImprRenta());
								AEAT100j.getEspera().resume();
							}

							if(Aplicacion.isECR()){
								getImpresas().incrementaImpresas();
							}

							contabilizarAteneo(cual, getMotorReglas().obtenerPartidaString("NUMREFERENCIA"));
						}
					}
				// This runs before bPresentar is cleared, so request 5 records "P" when immediate
				// sending was chosen.
				actualizarDeclaracionObtenida(AEAT100j.getDeclaracionAbierta().getClave(), cual);
				if (PDF100.isCanceloImpresion()!=true){
					if (Aplicacion.isECR() &&
							(cual == 5)){
						PDF100.imprimirFichero(8, sTipo, nifprimerdeclarante, c == nomFicheros.size() - 1, !bImprimir);
					}
				}
			}
			
			
			if(PDF100.isCanceloImpresion()!=true) {
				// bPresentar is cleared before asking so that a later run does not send again
				// without being asked.
				if(bPresentar & PDF100.isCanceloImpresion()!=true) {
					bPresentar = false;
					
					
					AEAT100j.getEspera().pause();	
					
					retornoSwingThread = 0;
					retornoSwingThread = new JMensajesProperties(22, "WIN100", 6).muestraMensaje();

					
					AEAT100j.getEspera().resume();
					
					// An answer of 1 ends the run as successful without sending.
					if (retornoSwingThread == 1)
						return true;
					
					
					if (!envioInmediato(nomFicheros, declAImprimir)){
						AEAT100j.getEspera().stop();
						new JMensajesProperties("APP017", 11).muestraMensaje();
						return false;
					}
				} else {
					
					// Sends immediately without asking, only for ECR with this entity type code
					// and request 5.
					if(Aplicacion.isECR() && Aplicacion.getCoddef().getCodigoTipoEntidad()==32769 && cual == 5){
						this.envioInmediato(nomFicheros,declAImprimir);
					}
				}
			}
			
			return true;		
			
		} catch(Exception e) {
			AEAT100j.getEspera().stop();
			try {
				// Saves the data document under a timestamp name so a failed run can be inspected.
				// Any error while saving is ignored.
				if (!Irpf2010.esVersionMayor10())
					FuncionesUtiles.document2file((Document) getMotorReglas().getDatos(), "//fileserver.example/APLPADRES/PRODUCCION/VERSIONES/PROVEEDOR/TRASPASO/usuario/errorFICH/" + System.currentTimeMillis() + ".xml");
			} catch (Exception ee) {
				
			}
			
			JMensajesProperties mens = new JMensajesProperties("APP011");
			mens.muestraMensaje();
			
			return false;
		} finally
		{
			AEAT100j.getEspera().stop();
			if (freeze!=null)
				freeze.unfreeze();
			freeze = null;	
			
			copia = null;
			// Always goes back to the declaration that was open, and resets the static print flags
			// of Pdf100.
			FuncionesRenta.irDeclaracion(declOrigen);
			
			Pdf100.setImprimirPeseAQueTengaErrores(false);
			Pdf100.imprimirNombrePartidas = false;
		
			
			// impreso means the chosen files were only intermediate, so they are deleted after
			// printing.
			if (impreso) {
				if (nomFicheros.size()>0)
					for (int i=0; i<nomFicheros.size(); i++)
						if (nomFicheros.get(i).length()>0)
							FuncionesUtiles.borraFichero(nomFicheros.get(i));
			}
			
			
			if (datos!=null)
				FuncionesUtiles.borraFichero(((ArrayList)datos.get(0)).get(0).toString());
			
			
		}
	}
	
	/**
	 * Only ECR keeps this status. Request types 1 and 4 store "I", type 5 stores "P" or "F"
	 * depending on bPresentar, and any other type stores "". The same declaration name picks both
	 * the field and the setter.
	 */
	private void actualizarDeclaracionObtenida(final String claveDec, int tipo) {
		if (!Aplicacion.isECR())
			return;
		
		String nombreDecl = FuncionesRenta.cualDeclaracion(Aplicacion.getMotorReglas()).toString();
		String campoECR = null;
		final String valorECR;

		if ("declarante".equalsIgnoreCase(nombreDecl)) {
			campoECR = "DECL_ECR";
		} else if ("conyuge".equalsIgnoreCase(nombreDecl)) {
			campoECR = "CONY_ECR";
		} else if ("Hijo1".equalsIgnoreCase(nombreDecl)) {
			campoECR = "HIJO1_ECR";
		} else if ("Hijo2".equalsIgnoreCase(nombreDecl)) {
			campoECR = "HIJO2_ECR";
		} else {
			campoECR = "CONJ_ECR";
		}
		
		switch (tipo) {
		case 1:
		case 4:
			valorECR = "I";
			break;
		case 5:
			if(bPresentar){
				valorECR = "P";
			} else{
				valorECR = "F";
			}
			break;
		default:
			valorECR = "";
		}
		
		if ("declarante".equalsIgnoreCase(nombreDecl)) {
			AEAT100j.getDeclaracionAbierta().setDeclECR(valorECR);
		} else if ("conyuge".equalsIgnoreCase(nombreDecl)) {
			AEAT100j.getDeclaracionAbierta().setConyECR(valorECR);
		} else if ("Hijo1".equalsIgnoreCase(nombreDecl)) {
			AEAT100j.getDeclaracionAbierta().setHijo1ECR(valorECR);
		} else if ("Hijo2".equalsIgnoreCase(nombreDecl)) {
			AEAT100j.getDeclaracionAbierta().setHijo2ECR(valorECR);
		} else {
			AEAT100j.getDeclaracionAbierta().setConjECR(valorECR);
		}
		
		AccesoDec accesoDec = new AccesoDec();
		accesoDec.conectar();
		accesoDec.actualizarDeclaracionesECR(claveDec, campoECR, valorECR);
		accesoDec.desconectar();
		accesoDec = null;
		
		// The list refresh is queued on the Swing event thread.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				Declaraciones.actualizarLista();
			}
		});
	}
}
