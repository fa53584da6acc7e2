package com.selbezo.componentes;

/**
 * Entrada de la lista de ayudas en línea: ventana y panel a los que se refiere y sus títulos.
 */
public class Ao {

	/**
	 * Plain holder without checks: fields start null and each setter stores what it is given.
	 */
	private String nombreVentana;
	private String nombrePanel;
	private String titVentana;
	private String titPanel;

	public String getNombreVentana() {
		return nombreVentana;
	}

	public void setNombreVentana(String nombreVentana) {
		this.nombreVentana = nombreVentana;
	}

	public String getNombrePanel() {
		return nombrePanel;
	}

	public void setNombrePanel(String nombrePanel) {
		this.nombrePanel = nombrePanel;
	}

	public String getTitVentana() {
		return titVentana;
	}

	public void setTitVentana(String titVentana) {
		this.titVentana = titVentana;
	}

	public String getTitPanel() {
		return titPanel;
	}

	public void setTitPanel(String titPanel) {
		this.titPanel = titPanel;
	}
}
