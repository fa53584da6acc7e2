package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each rule reads fields through refMotor and calls named functions through refProcesadorReglas.
 * Any exception goes to mostrarError with the rule's name, and the rule then returns false.
 */
public class Reglas implements IReglas {

   /**
    * Both references start null. A rule run before they are set throws NullPointerException and
    * returns false through its catch.
    */
   private IMotor refMotor = null;
   private IValidador refProcesadorReglas = null;

   /**
    * Writes the ajustaNIF form of NIF1VA14 back into the field. It returns the write's result, or
    * true when the field is empty or ajustaNIF returns null.
    */
   public boolean regla16693() {
      try {
         String ValorPartida = refMotor.obtenerPartidaString("NIF1VA14");
         boolean miboolean = true;
         // An empty field counts as success and is not rewritten. A null value throws in equals,
         // so the rule returns false.
         if ( refMotor.obtenerPartidaString("NIF1VA14").equals("") ) {
            return true;
         }
         String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] {ValorPartida});
         // A null from ajustaNIF leaves the field unchanged and still counts as success.
         if ( nom!=null )  {
			miboolean = refMotor.establecerPartida("NIF1VA14", nom);
		 } else {
			miboolean = true;
		 }
        return miboolean;
      } catch (Exception e) {
          mostrarError("regla16693",e);
      }
      return false;
   }

   /**
    * Same as regla16693, for NIF2VA14.
    */
   public boolean regla16694() {
      try {
         String ValorPartida = refMotor.obtenerPartidaString("NIF2VA14");
         boolean miboolean = true;
         if ( refMotor.obtenerPartidaString("NIF2VA14").equals("") ) {
            return true;
         }
         String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] {ValorPartida});
         if ( nom!=null )  {
			miboolean = refMotor.establecerPartida("NIF2VA14", nom);
		 } else {
			miboolean = true;
		 }
        return miboolean;
      } catch (Exception e) {
          mostrarError("regla16694",e);
      }
      return false;
   }

   /**
    * Same as regla16693, for NIF3VA14.
    */
   public boolean regla16695() {
      try {
         String ValorPartida = refMotor.obtenerPartidaString("NIF3VA14");
         boolean miboolean = true;
         if ( refMotor.obtenerPartidaString("NIF3VA14").equals("") ) {
            return true;
         }
         String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] {ValorPartida});
         if ( nom!=null )  {
			miboolean = refMotor.establecerPartida("NIF3VA14", nom);
		 } else {
			miboolean = true;
		 }
        return miboolean;
      } catch (Exception e) {
          mostrarError("regla16695",e);
      }
      return false;
   }


   /**
    * Enables or disables VAL1OMU3, VAL2OMU3 and VAL3OMU3 through setst, and zeroes all three when
    * disabling.
    */
   public boolean regla16615() {
      try {
         boolean miboolean = true;
		  Double Importe = null;
         String NombresDestinoTipos = "VAL1OMU3;VAL2OMU3;VAL3OMU3";
         // new Boolean(String) is true only for "true" in any letter case. Null, empty or other
         // text reads as false, so these reads never throw.
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         // Enables only for CASADO true with INDV false. The other three combinations disable the
         // fields and zero them.
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 // setst gets the whole semicolon-separated list in one call.
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 // Importe stays null on the enabling branch, so only disabling writes values.
			 Importe = new Double(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Importe != null) {
			 // The list splits into VAL1OMU3, VAL2OMU3 and VAL3OMU3, and each is set to 0.0.
			 String arrDestinos[] = NombresDestinoTipos.split(";");

			 for (int i = 0; i < arrDestinos.length; i++) {
				miboolean = miboolean && refMotor.establecerPartida(arrDestinos[i], Importe);
				// Stops at the first write that returns false. Later names stay unwritten, and
				// earlier ones keep their zero.
				if (!miboolean) {
					return miboolean;
				}
			 }
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16615",e);
      }
      return false;
   }

   /**
    * miboolean is true at the check, so the call always runs. Its result is ignored, and the rule
    * returns true unless preCalcMU3a throws.
    */
   public boolean regla16616() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3a",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16616",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcMU3b.
    */
   public boolean regla16617() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3b",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16617",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcMU3e.
    */
   public boolean regla16618() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3e",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16618",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcMU3c.
    */
   public boolean regla16619() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3c",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16619",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcMU3d.
    */
   public boolean regla16620() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3d",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16620",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcMU3f.
    */
   public boolean regla16621() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3f",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16621",e);
      }
      return false;
   }

   /**
    * Same condition as regla16615. When disabling, it writes Boolean false to COM1VA2.
    */
   public boolean regla16645() {
      try {
         boolean miboolean = true;
		 Boolean Tipo = null;
         String NombresDestinoTipos = "COM1VA2";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Tipo = new Boolean(false);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Tipo != null) {
			 miboolean = refMotor.establecerPartida("COM1VA2", Tipo);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16645",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcVA2a.
    */
   public boolean regla16650() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcVA2a",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16650",e);
      }
      return false;
   }

   /**
    * Writes false to COM1VA2 when DEC1VA2 reads as true; otherwise it returns true without
    * writing. regla16645 also writes COM1VA2, so the value left depends on which rule runs last.
    */
   public boolean regla16651() {
      try {
         boolean miboolean = true;
		 Boolean Tipo = null;
         Object reaw = null;
         reaw = new Boolean(refMotor.obtenerPartidaString("DEC1VA2"));
         boolean booleano = ((Boolean)reaw).booleanValue();
		 if ( booleano ) {
			 Tipo = new Boolean(false);
		 } else {
			 return true;
		 }

         // escribir asignacion si hay informacion a mover...
         if (Tipo != null) {
			 miboolean = refMotor.establecerPartida("COM1VA2", Tipo);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16651",e);
      }
      return false;
   }

   /**
    * Enables CONVVA2 when DEC1VA2 reads as true. Otherwise it disables the field and sets it to
    * Integer 0.
    */
   public boolean regla16655() {
      try {
         boolean miboolean = true;
		 Integer Tipo = null;
         String NombresDestinoTipos = "CONVVA2";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("DEC1VA2"));
         Boolean booleano = val0.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Tipo = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Tipo != null) {
			 miboolean = refMotor.establecerPartida("CONVVA2", Tipo);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16655",e);
      }
      return false;
   }

   public boolean regla16670() {
      try {
         boolean miboolean = true;
         String NombresDestinoTipos = "CAT1VA4;CAT2VA4";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         // This equals CASADO || !INDV, so it is false only for CASADO false with INDV true. The
         // disabling branch writes no value to CAT1VA4 or CAT2VA4.
         Boolean booleano = !(!val0.booleanValue() && val1.booleanValue());
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
		 }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16670",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcVA4a.
    */
   public boolean regla16671() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcVA4a",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16671",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcVA4b.
    */
   public boolean regla16672() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcVA4b",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16672",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcVA4c.
    */
   public boolean regla16673() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcVA4c",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16673",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcVA4d.
    */
   public boolean regla16674() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcVA4d",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16674",e);
      }
      return false;
   }

   /**
    * Same condition as regla16615, for the single field C01VA8.
    */
   public boolean regla16675() {
      try {
         boolean miboolean = true;
		  Double Importe = null;
         String NombresDestinoTipos = "C01VA8";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Importe = new Double(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Importe != null) {
			 miboolean = refMotor.establecerPartida("C01VA8", Importe);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16675",e);
      }
      return false;
   }


   /**
    * Same as regla16693, for NIF1M5, except that a null from ajustaNIF simply keeps the initial
    * true.
    */
   public boolean regla16605() {
      try {
         String nif = refMotor.obtenerPartidaString("NIF1M5");
         boolean miboolean = true;
         if ( refMotor.obtenerPartidaString("NIF1M5").equals("") ) {
            return true;
         }
         String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] {nif});
         if ( nom!=null )  {
			miboolean = refMotor.establecerPartida("NIF1M5", nom);
		 }
        return miboolean;
      } catch (Exception e) {
          mostrarError("regla16605",e);
      }
      return false;
   }

   public boolean regla16606() {
      try {
         boolean miboolean = true;
      String nif = refMotor.obtenerPartidaString("NIF1M5");
      // ajustaNIF runs even when the field is empty. Its result goes only to dameTipoNif;
      // esNIFBueno gets the unadjusted value.
      String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] { nif });
      // The check fails only when NIF1M5 is non-empty and either dameTipoNif of the adjusted value
      // fails the "H" comparison with 1, or esNIFBueno rejects the raw value. An empty field skips
      // both calls, and a failed type check skips esNIFBueno.
      miboolean =
        !( !refMotor.obtenerPartidaString("NIF1M5").equals("") && ( !((Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif",  new Object [] { nom }), new Double(1), "H", 2)).booleanValue() || !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno",  new Object [] { nif })).booleanValue() ) );
      if (!miboolean) {
        // On failure the rule returns whatever "error" returns for WIN004. A null result throws on
        // unboxing, so the catch returns false.
        miboolean = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object [] { "WIN004", "E", "" } );
      }
      return miboolean;
      } catch (Exception e) {
          mostrarError("regla16606",e);
      }
      return false;
   }

   public boolean regla16680() {
      try {
         boolean miboolean = true;
		 Integer Num = null;
         String NombresDestinoTipos = "NUM1VA8";
		 // new Double throws for an empty or non-numeric C02VA8, and the catch returns false
		 // without calling setst. Otherwise the value is compared with 0 through operator "G".
		 Boolean val1 = (Boolean) Operaciones.evaluarOperacion(new Double(refMotor.obtenerPartidaString("C02VA8")), new Double(0), "G", 2);
         Boolean booleano = val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 // Count fields are zeroed with Integer; amount fields in the other rules take Double.
			 Num = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Num != null) {
			 miboolean = refMotor.establecerPartida("NUM1VA8", Num);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16680",e);
      }
      return false;
   }

   /**
    * Same as regla16655, with DECVA13 controlling NUMVA13.
    */
   public boolean regla16685() {
      try {
         boolean miboolean = true;
		 Integer Tipo = null;
         String NombresDestinoTipos = "NUMVA13";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("DECVA13"));
         Boolean booleano = val0.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Tipo = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Tipo != null) {
			 miboolean = refMotor.establecerPartida("NUMVA13", Tipo);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16685",e);
      }
      return false;
   }

   public boolean regla16690() {
      try {
         boolean miboolean = true;
      String nif = refMotor.obtenerPartidaString("NIF1VA14");
      String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] { nif });
      // Same check and WIN004 error as regla16606, applied to NIF1VA14.
      miboolean =
        !( !refMotor.obtenerPartidaString("NIF1VA14").equals("") && ( !((Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif",  new Object [] { nom }), new Double(1), "H", 2)).booleanValue() || !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno",  new Object [] { nif })).booleanValue() ) );
      if (!miboolean) {
        miboolean = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object [] { "WIN004", "E", "" } );
      }
      return miboolean;
      } catch (Exception e) {
          mostrarError("regla16690",e);
      }
      return false;
   }

   public boolean regla16691() {
      try {
         boolean miboolean = true;
      String nif = refMotor.obtenerPartidaString("NIF2VA14");
      String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] { nif });
      // Same check and WIN004 error as regla16606, applied to NIF2VA14.
      miboolean =
        !( !refMotor.obtenerPartidaString("NIF2VA14").equals("") && ( !((Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif",  new Object [] { nom }), new Double(1), "H", 2)).booleanValue() || !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno",  new Object [] { nif })).booleanValue() ) );
      if (!miboolean) {
        miboolean = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object [] { "WIN004", "E", "" } );
      }
      return miboolean;
      } catch (Exception e) {
          mostrarError("regla16691",e);
      }
      return false;
   }

   public boolean regla16692() {
      try {
         boolean miboolean = true;
      String nif = refMotor.obtenerPartidaString("NIF3VA14");
      String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] { nif });
      // Same check and WIN004 error as regla16606, applied to NIF3VA14.
      miboolean =
        !( !refMotor.obtenerPartidaString("NIF3VA14").equals("") && ( !((Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif",  new Object [] { nom }), new Double(1), "H", 2)).booleanValue() || !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno",  new Object [] { nif })).booleanValue() ) );
      if (!miboolean) {
        miboolean = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object [] { "WIN004", "E", "" } );
      }
      return miboolean;
      } catch (Exception e) {
          mostrarError("regla16692",e);
      }
      return false;
   }


   /**
    * Same pattern as regla16615, for VG11LR1, VG12LR1 and PMOLR1.
    */
   public boolean regla16625() {
      try {
         boolean miboolean = true;
		  Double Importe = null;
         String NombresDestinoTipos = "VG11LR1;VG12LR1;PMOLR1";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Importe = new Double(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Importe != null) {
			 String arrDestinos[] = NombresDestinoTipos.split(";");

			 for (int i = 0; i < arrDestinos.length; i++) {
				miboolean = miboolean && refMotor.establecerPartida(arrDestinos[i], Importe);
				if (!miboolean) {
					return miboolean;
				}
			 }
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16625",e);
      }
      return false;
   }

   /**
    * Same pattern as regla16615, for MENORCJVA1 and HIJOSCJVA1.
    */
   public boolean regla16635() {
      try {
         boolean miboolean = true;
		  Double Importe = null;
         String NombresDestinoTipos = "MENORCJVA1;HIJOSCJVA1";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Importe = new Double(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Importe != null) {
			 String arrDestinos[] = NombresDestinoTipos.split(";");

			 for (int i = 0; i < arrDestinos.length; i++) {
				miboolean = miboolean && refMotor.establecerPartida(arrDestinos[i], Importe);
				if (!miboolean) {
					return miboolean;
				}
			 }
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16635",e);
      }
      return false;
   }

   public boolean regla16630() {
      try {
         boolean miboolean = true;
		 Integer Num = null;
         String NombresDestinoTipos = "CONVLR1";
		 // Both fields must parse as numbers or the rule returns false. For example, "1.5" and "2"
		 // sum to 3.5 before the "G" comparison with 0.
		 Boolean val1 = (Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(new Double(refMotor.obtenerPartidaString("VG21LR1")), new Double(refMotor.obtenerPartidaString("VG22LR1")), 2), new Double(0), "G", 2);
         Boolean booleano = val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Num = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Num != null) {
			 miboolean = refMotor.establecerPartida("CONVLR1", Num);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16630",e);
      }
      return false;
   }

   public boolean regla16640() {
      try {
         boolean miboolean = true;
		 Integer Num = null;
         String NombresDestinoTipos = "NUM1VA1";
		 // Same as regla16630, with the sum of MENORDVA1 and HIJOSDVA1 controlling NUM1VA1.
		 Boolean val1 = (Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(new Double(refMotor.obtenerPartidaString("MENORDVA1")), new Double(refMotor.obtenerPartidaString("HIJOSDVA1")), 2), new Double(0), "G", 2);
         Boolean booleano = val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Num = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Num != null) {
			 miboolean = refMotor.establecerPartida("NUM1VA1", Num);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16640",e);
      }
      return false;
   }

   /**
    * Same pattern as regla16615, for MENORCJVA3 and HIJOSCJVA3.
    */
   public boolean regla16660() {
      try {
         boolean miboolean = true;
		  Double Importe = null;
         String NombresDestinoTipos = "MENORCJVA3;HIJOSCJVA3";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Importe = new Double(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Importe != null) {
			 String arrDestinos[] = NombresDestinoTipos.split(";");

			 for (int i = 0; i < arrDestinos.length; i++) {
				miboolean = miboolean && refMotor.establecerPartida(arrDestinos[i], Importe);
				if (!miboolean) {
					return miboolean;
				}
			 }
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16660",e);
      }
      return false;
   }

   public boolean regla16665() {
      try {
         boolean miboolean = true;
		 Integer Num = null;
         String NombresDestinoTipos = "NUM1VA3";
		 // Same as regla16630, with the sum of MENORDVA3 and HIJOSDVA3 controlling NUM1VA3.
		 Boolean val1 = (Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(new Double(refMotor.obtenerPartidaString("MENORDVA3")), new Double(refMotor.obtenerPartidaString("HIJOSDVA3")), 2), new Double(0), "G", 2);
         Boolean booleano = val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Num = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Num != null) {
			 miboolean = refMotor.establecerPartida("NUM1VA3", Num);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16665",e);
      }
      return false;
   }


}
