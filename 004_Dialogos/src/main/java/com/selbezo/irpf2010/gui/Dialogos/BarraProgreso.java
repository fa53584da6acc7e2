package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.JMensajesProperties;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Builds a 300x100 progress panel and, via verBarra, places it centred in the application's bar
 * panel, shown in the scroll viewport.
 */
public final class BarraProgreso
{
    
    private JProgressBar progressBar;
    
    /** Panel que contiene la barra de progreso. */    
    private JPanel barraProgreso = new JPanel();
    
    /** Dormir hasta que surja el siguiente evento. */    
    private Object lockhilo2 = new Object();
    
    /** Tamanio ancho barra. */    
    private static final int ANCHOBARRA = 300;
    
    /** Tamaño alto barra.*/
    private static final int ALTOBARRA = 100;

    /**
     * Constructor.
     *
     */     
    public BarraProgreso()
    {
        
     barraProgreso.setLayout(new BorderLayout()); 
    
     final JPanel pnBarraProg = new JPanel();
          
     
     setProgressBar(new JProgressBar());
     getProgressBar().setBackground(new Color(255,255,255));
     
     
     pnBarraProg.setLayout(new GridLayout(0,1));
     
     // The label text comes from the resource bundle; traducir reloads it with the same key when
     // the language changes.
     lb = new JLabel(Aplicacion.getmResource().getString("boton.barraprogreso"));
     pnBarraProg.add(lb);
     
     pnBarraProg.add(getProgressBar());
     
     pnBarraProg.setOpaque(false);
     barraProgreso.add(pnBarraProg, BorderLayout.NORTH);
     barraProgreso.setOpaque(false);
     barraProgreso.setSize(ANCHOBARRA, ALTOBARRA);
     barraProgreso.setName("Barra");
   }

   
	private JLabel lb;
  
    /**
    * Método para actualizar el texto de la etiqueta al idioma actual.
    */
	public void traducir()
	{
		lb.setText(Aplicacion.getmResource().getString("boton.barraprogreso"));
	}	
    

    //Ponemos la barra de progreso en el Panel de Progreso
    public void verBarra()
    {
        getProgressBar().setValue(0);
        // The null layout is what lets the setLocation call below take effect; a layout manager
        // would override the position.
        Aplicacion.getPanelBarra().setLayout(null);
        Aplicacion.getPanelBarra().add(barraProgreso);
	
	int TamAltoPanelBar = Aplicacion.getPanelBarra().getHeight();
	int TamAnchoPanelBar =  Aplicacion.getPanelBarra().getWidth();
        // Centres the bar in the panel's current size; for a 700x300 panel that gives (200, 100).
        // A panel smaller than 300x100 yields negative offsets.
        barraProgreso.setLocation((TamAnchoPanelBar - ANCHOBARRA)/2 , (TamAltoPanelBar - ALTOBARRA)/2);
        Aplicacion.getmScroll().setViewportView(Aplicacion.getPanelBarra());
        SwingUtilities.updateComponentTreeUI(Aplicacion.getPanelBarra());
     }
    

    class ThreadHilo2 extends Thread
    {   /**
        * Crea el hilo con prioridad mínima.
        */        
       public ThreadHilo2()
       {
           //Baja la prioridad del Hilo.
           setPriority(Thread.MIN_PRIORITY);
       }
       /**
        * Definición del hilo.
        */        
       public void run()
       {
           // Loops forever: each wake-up on lockhilo2 resets the bar to 0 and shows it again. The
           // thread only waits and never ends by itself.
           while(true)
           {
               //Mostramos la barra de progreso
               verBarra();
               
               synchronized(lockhilo2)
               {
                   try
                   {
                       // Returns only when another thread calls notify on lockhilo2 while holding
                       // its monitor.
                       lockhilo2.wait();
                   }
                   catch(InterruptedException _e)
                   {
                       // An interrupt shows message APP001 and the loop then carries on, so
                       // interrupting does not stop this thread.
                       new JMensajesProperties("APP001").muestraMensaje();
                   }
               }
           }
       }
   }


    
    //Setter and getters
    
    /**
     * Mètode per indicar la barra de progrés a utilitzar per mostrar el progrès.
     */
   public void setProgressBar(JProgressBar pProgressBar1)
   {
       progressBar  = pProgressBar1;
   }
   
    /**
     * Mètode per obtenir la barra de progrés que mostra el progrès.
     */
   public JProgressBar getProgressBar()
   {
       return progressBar;
   }   
}
