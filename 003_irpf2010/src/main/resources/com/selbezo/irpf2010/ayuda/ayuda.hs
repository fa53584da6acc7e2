<?xml version='1.0' encoding='UTF-8' ?>
<!DOCTYPE helpset PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN" "http://java.sun.com/products/javahelp/helpset_2_0.dtd">
<helpset version="2.0" xml:lang="es">
  <title>Ayuda IRPF 2010</title>
  <maps>
    <homeID>manejodelprograma</homeID>
    <mapref location="map.jhm" />
  </maps>
  <view>
    <name>TOC</name>
    <label>Contenido</label>
    <type>javax.help.TOCView</type>
    <data>toc.xml</data>
  </view>
  <presentation default="true">
    <name>main window</name>
    <size width="760" height="540" />
    <location x="80" y="60" />
    <title>Ayuda IRPF 2010</title>
  </presentation>
</helpset>
