//Para almacernar un parametro de entrada o salida a emplear en el servicio web
public class MessageMap {
    //Mensaje de owls
    String owlparameter="";
    String wsdlparameter="";
    public MessageMap()
    {
        
    }
    /**
     * Getters ending in E return the stored string unchanged; the others shorten it.
     */
    public String GetOwlsParameterE()
    {
        return owlparameter;
    }
    public String GetOwlsParameter()
    {
        return utils.GetName(owlparameter);
    }
    
    //Para devolver el ultimo trozo de cadena
    public String GetWsdlParameter()
    {
        // Keeps the text after the last '#'. With no '#', lastIndexOf gives -1 and the whole
        // string is returned. For example, "ns#city" gives "city".
        int num = wsdlparameter.lastIndexOf('#');
        return wsdlparameter.substring(num+1);
    }
    
    public String GetWsdlParameterE()
    {
        return wsdlparameter;
    }
    public void SetOwlsParamter(String nuevo)
    {
        owlparameter=nuevo;
    }
    public void SetWsdlParamter(String nuevo)
    {
        wsdlparameter=nuevo;
    }
}
