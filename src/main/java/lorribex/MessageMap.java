/*
 * Pairs an OWL-S parameter name with a WSDL message part name, both empty by default; the getters
 * ending in E return the stored strings unchanged.
 */
package lorribex;

public class MessageMap {

    String owlparameter;
	String wsdlparameter;

	public MessageMap(){
		owlparameter="";
		wsdlparameter="";
	}

	// Both is whitout URL
	public String GetOwlsParameterE( ){return owlparameter;}
	public String GetOwlsParameter(){return utils.GetName(owlparameter);}
	/**
	 * Keeps the text after the last '#', so "svc.wsdl#price" gives "price"; without a '#' the
	 * index is -1 and the whole string is returned.
	 */
	public String GetWsdlParameter(){
		int num= wsdlparameter.lastIndexOf('#');// buscamos el caracter # que se usa para identificador
		return wsdlparameter.substring(num+1);
	}public String GetWsdlParameterE( ){return wsdlparameter;}
	public void SetOwlsParamter(String nuevo ){owlparameter=nuevo;}
	public void SetWsdlParamter(String nuevo){wsdlparameter=nuevo;}

}
