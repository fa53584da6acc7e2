package com.selbezo.componentes;

import com.Ostermiller.util.Browser;

import java.io.IOException;

/**
 * Clase de apoyo para abrir un navegador web con la página que se
 * le pase como parametro, y utiliza el navegador configurado en la
 * entrada AEATWEB.navegador.programa, el patron asociado al navegador
 * el AEATWEB.navegador.args, y por defecto abre un explorador en la
 * ruta indicada invocando directamente asociado al sistema operativo.
 */

public class AEATBrowserLauncher  
{  

  /**
   * Abre un navegador con la URL indicada.  Utiliza -por orden y si
   * encuentra datos- el navegador indicado en las entradas de configuracion
   * AEATWEB.navegador.programa y AEATWEB.navegador.args, y si no
   * usa un navegador por defecto dependiendo de sistema operativo.
   * @throws Exception 
   */
  
  public static boolean show(String url, AEATConfiguracion configuracion) throws Exception  
  {
    // An empty or null URL opens nothing and still returns true.
    if(url!=null && url.length()>0)
    {
      String programa = configuracion.dameEntrada("AEATWEB.navegador.programa");
      // With no program configured, the system browser is used instead.
      if(programa==null || programa.length()<=0)
        return defaultBrowser(url);
    
      String argumentos = configuracion.dameEntrada("AEATWEB.navegador.args");
      // The %URL% placeholder is replaced by the URL; without it the URL alone becomes the only
      // argument. replaceAll reads the URL as a regex replacement, so '$' or '\' in it change the
      // result.
      if(argumentos!=null && argumentos.indexOf("%URL%")!=-1) 
        argumentos = argumentos.replaceAll("%URL%",url);
      else
        argumentos=url;
    
      Runtime run = Runtime.getRuntime();
      try
      {
        // The command line is split on whitespace, so a program path containing spaces is broken
        // into separate words.
        run.exec(programa+" "+argumentos);
      }
      catch(IOException e)
      {
        // Only a launch failure falls back to the default browser; a program that starts and then
        // fails still returns true.
        return defaultBrowser(url);
      }
    }
    
    return true;
  }

  /**
   * Abre la URL con el navegador por defecto del sistema.
   * @param string_url URL a abrir
   * @return true si se pudo abrir la URL
   */
  protected static boolean defaultBrowser(String string_url)   
  {
    // Fixed true, so the page always opens through displayURL and displayURLinNew is never
    // reached.
    boolean tab = true;
    Browser.init();
    try 
    {
      if (tab)
        Browser.displayURL(string_url);
      else
        Browser.displayURLinNew(string_url);
      return true;
    } 
    catch (IOException e) 
    {
      // Failures are logged and reported as false rather than thrown.
      AEATLogger.getLogger().fatal("Imposible abrir URL: " + string_url, e );
    }
    return false;    
    
  }
  
}
