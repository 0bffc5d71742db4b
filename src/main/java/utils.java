public class utils {
  /**
   * Uses the last '#', so "a#b#c" gives "c". With no '#' the input comes back unchanged, and a
   * null argument throws NullPointerException.
   */
  public static String GetType(String cadena){
    int pos=cadena.lastIndexOf('#');
    if(pos==-1)// no encontró alguna ocurrencia de #
      return(cadena);
    // tomar la subcadena después de #
    String nom_clase=cadena.substring(pos+1);
    return(nom_clase);
  }

  // hace el mismo procesamiento que GetType sólo que busca el caracter ':' en lugar de '#'
  public static String GetName(String cadena){
    int pos=cadena.lastIndexOf(':');
    if(pos==-1)// no encontró alguna ocurrencia de :
    return(cadena);
  // tomar la subcadena después de :
    String nom_clase=cadena.substring(pos+1);
    return(nom_clase);
  }

  //obtiene el namespace desde el nombre  
  public static String GetNamespace(String cadena){
    int pos=cadena.lastIndexOf(':');
    if(pos==-1)// no encontró alguna ocurrencia de :
      return("");
  // tomar la subcadena antes de :
    String ambito=cadena.substring(0,pos);
    return(ambito);
  }

  /**
   * True only when the text before the last ':' is exactly "p1" and the name is neither
   * "predicado" nor "funcion". For example "p1:tipo" gives true and "p2:tipo" gives false.
   */
  public static boolean define_tipo(String nombre){
    int pos=nombre.lastIndexOf(':');
    if(pos==-1) // no encontró alguna ocurrencia de :
      return(false);
    else{
      // tomar la subcadena antes de :
      String ambito=nombre.substring(0,pos);
      // tomar la subcadena después de :
      String nom_clase=nombre.substring(pos+1);
      if(ambito.compareTo("p1")==0){// se debe definir un objeto
        if((nom_clase.compareTo("predicado")==0)||(nom_clase.compareTo("funcion")==0))
          // predicado y funcion ya estan definidas y no hay que redefinirlas
        return(false); else // un tipo nuevo
        return(true);
      }//fi de ambito
      else return(false);// en otros namespace no se está definiendo tipos
    }///fi de si existe ':'  
  }
}
