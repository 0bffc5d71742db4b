//Vamos a usar esta misma clase para los valores de los parametros
public class Parameter {
    String name="";
    String type="";
    String value="";
    
    public Parameter()
    {
        
    }
    /**
     * The getters ending in E return the stored strings unchanged.
     */
    public String GetNameE()
    {
        return name;
    }
    public String GetTypeE()
    {
        return type;
    }
    public String GetValue()
    {
        return value;
    }
    
    public String GetName()
    {
        return utils.GetName(name);
    }
    public String GetType()
    {
        // Keeps the text after the last '#', or the whole string when there is none, and maps
        // "int" to "Number"; e.g. "xsd#int" gives "Number" and "xsd#string" gives "string".
        int num=type.lastIndexOf('#');
        if( type.substring(num+1).compareTo("int")==0 )
        return "Number";
        else
        return type.substring(num+1);
    
    }
    public void SetParameter( String name, String type, String  value )
    {
        this.name=name;
        this.type=type;
        this.value=value;
    }
    
}
