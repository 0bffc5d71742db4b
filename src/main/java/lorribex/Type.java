/*
 * Holds a class name and its superclass name. GetClass and GetSuper drop everything up to the last
 * ':', so ns:Foo gives Foo, while the E getters return the stored strings.
 */
package lorribex;

public class Type 
{
	String clase;
	String superclase;
	
	public Type()
	{
		clase = "";
		superclase = "";
	}
	
	public Type (String nombreclase, String nombresuper)
	{
		clase = nombreclase;
		superclase = nombresuper;
	}
	
	public boolean SetClass(String cadena){
		clase = cadena;
		return true;
	}
	
	public boolean SetSuper(String cadena){
		superclase = cadena;
		return true;
	}
	
	public String GetClass(){
		
		return utils.GetName(clase);
	}
	
	public String GetSuper(){
		
		return utils.GetName(superclase);
	}
	
	public String GetClassE(){
		
		return clase;
	}
	
	public String GetSuperE(){
		
		return superclase;
	}
}
