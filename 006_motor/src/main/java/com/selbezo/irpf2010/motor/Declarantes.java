package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;

/**
 * Miembros de la unidad familiar que pueden tener declaración propia en el motor: el declarante
 * (puntero "DEFAULT"), el cónyuge, los dos hijos con declaración y la declaración conjunta de la
 * unidad familiar (puntero "CONJUNTA"). El nombre único es el que se guarda en la partida TITULAR.
 */
public enum Declarantes {

	/**
	 * titular is upper case without accents because parseString compares against the text
	 * upper-cased and with Ó replaced by O.
	 */
	Declarante("DECLARANTE", "Declarante", "menu.declarante", "Declarante", 10),
	Conyuge("CONYUGE", "Cónyuge", "menu.conyuge", "Cónyuge", 20),
	Hijo1("HIJO1", "Hijo1", "menu.hijo1", "Hijo 1", 30),
	Hijo2("HIJO2", "Hijo2", "menu.hijo2", "Hijo 2", 40),
	UnidadFamiliar("CONJUNTA", "Conjunta", "menu.unidadf", "Unidad familiar", 50);

	/** Texto de la partida TITULAR */
	private final String titular;
	/** Nombre único de la declaración */
	private final String nombreUnico;
	/** Clave del texto en el fichero de recursos */
	private final String claveRecurso;
	/** Texto usado si el recurso no está disponible */
	private final String nombrePorDefecto;
	/** Código numérico del miembro */
	private final int codigo;

	private Declarantes(String titular, String nombreUnico, String claveRecurso, String nombrePorDefecto, int codigo) {
		this.titular = titular;
		this.nombreUnico = nombreUnico;
		this.claveRecurso = claveRecurso;
		this.nombrePorDefecto = nombrePorDefecto;
		this.codigo = codigo;
	}

	/**
	 * Obtiene el miembro a partir del texto de la partida TITULAR (o del nombre del puntero).
	 * Devuelve null si el texto no corresponde a ningún miembro.
	 */
	public static Declarantes parseString(String cadena) {
		if (cadena == null)
			return null;
		// Only Ó is normalised. "DEFAULT" and "UNIDADFAMILIAR" are accepted as names of the
		// declarant and joint pointers.
		String s = cadena.trim().toUpperCase().replace('Ó', 'O');
		if (s.equals("DEFAULT"))
			return Declarante;
		if (s.equals("UNIDADFAMILIAR"))
			return UnidadFamiliar;
		for (Declarantes d : values()) {
			// Either form matches: "CONYUGE" as titular, or "Cónyuge" as unique name after
			// normalising.
			if (d.titular.equals(s) || d.nombreUnico.toUpperCase().replace('Ó', 'O').equals(s))
				return d;
		}
		return null;
	}

	/**
	 * Nombre único de la declaración (el que se guarda en TITULAR salvo tildes).
	 */
	public String getNombreUnico() {
		return nombreUnico;
	}

	/**
	 * Código del miembro: 10 declarante, 20 cónyuge, 30 hijo 1, 40 hijo 2, 50 conjunta.
	 */
	public int toInt() {
		return codigo;
	}

	/**
	 * Nombre del miembro tal como se muestra en la aplicación (menú y selector de declarante).
	 */
	@Override
	public String toString() {
		// Throwable is caught, so missing resources or an uninitialised application fall back to
		// the default name, as does an empty text.
		try {
			String s = Aplicacion.getmResource().getString(claveRecurso);
			if (s != null && s.length() > 0)
				return s;
		} catch (Throwable e) {
			// sin recursos se usa el nombre por defecto
		}
		return nombrePorDefecto;
	}
}
