/**
 * Holds an instance name and its class name, both empty strings until set. GetClass returns the
 * stored string and is unrelated to Object.getClass.
 */
public class Constant {
    String instance;
    String clase;
    
    public Constant() {
        instance="";
        clase="";
    }
    
    public String GetInstance() {
    	return instance;
    }
    
    public String GetClass() {
    	return clase;
    }
    
    public void SetInstance(String nombre) {
    	instance=nombre;
    }
    
    public void SetClass(String nombre) {
    	clase=nombre;
    }
    
    
}
