/*
 * Static helpers that split names at their last '#' or ':' and decide whether a name is a type to
 * define.
 */
package lorribex;

public class utils {

	 public static String GetType(String cadena)
	 {
		int pos = cadena.lastIndexOf('#');
		 
		 if (pos == -1)
			return cadena;
		 
		 String nom_clase = cadena.substring(pos+1);
		 
		 return nom_clase;
	 }
	 
	 /**
	  * For ns:Foo this returns Foo and GetNamespace returns ns; with no ':' this returns the whole
	  * string and GetNamespace returns an empty one.
	  */
	 public static String GetName(String cadena)
	 {
		int pos = cadena.lastIndexOf(':');
		 
		 if (pos == -1)
			return cadena;
		 
		 String nom_clase = cadena.substring(pos+1);
		 
		 return nom_clase;
	 }
	
	 
	 public static String GetNamespace(String cadena)
	 {
		int pos = cadena.lastIndexOf(':');
		 
		 if (pos == -1)
			return "";
		 
		 String ambito = cadena.substring(0, pos);
		 
		 return ambito;
	 }
	 
	 /**
	  * Returns false for names that start with '@' or contain ':' and for Predicado, Funcion and
	  * Derived; any other name gives true. An empty name throws at charAt(0).
	  */
	 public static boolean define_tipo (String nombre){
		 
		 if (nombre.charAt(0) == '@')
			return false;
		 
		 int pos = nombre.lastIndexOf(':');
		 String nom_clase;
		 
		 if (pos != -1) //hay ambito
		 {
			 return false;
		 }
		 else
		 {
			 nom_clase = nombre.substring(pos+1);
			 
			 if ((nom_clase.compareTo("Predicado")!=0)&&(nom_clase.compareTo("Funcion")!= 0) && (nom_clase.compareTo("Derived") != 0))
				 return true;
			 else 
			 	return false;
		 }
	 }
}
