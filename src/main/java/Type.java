/**
 * Pairs a class name with a superclass name; GetClass and GetSuper trim each one through
 * utils.GetName, while the E variants return them raw.
 */
public class Type
{
  String clase,superclase;//nombre de la clase y supeclase en donde se encuentra
  
  public Type(){
    this.clase="";
    this.superclase="";
  }

  public Type(String nombreclase,String nombresuper){
    this.clase=nombreclase;
    this.superclase=nombresuper;
  }


  public boolean SetClass(String cadena){
    clase=cadena;
    return(true);
  }

  public boolean SetSuper(String cadena){
    superclase=cadena;
    return(true);
  }

  /**
   * For "ns:Foo" this returns "Foo"; a name without ':' comes back whole.
   */
  public String GetClass(){
    return(utils.GetName(clase));
  }

  public String GetSuper(){
    return(utils.GetName(superclase));
  }

  public String GetClassE(){
    return(clase);
  }

  public String GetSuperE(){
    return(superclase);
  }

}
