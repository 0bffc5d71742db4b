import java.util.Vector;

/**
 * All strings start as "" and inputs starts empty, so the getters return values even before
 * SetWsdlGrounding.
 */
public class WsdlGrounding {
  Vector inputs=new Vector();
  String identif,document="",operation="",portType="",owlsprocess="";
  MessageMap output=new MessageMap();
    
  public WsdlGrounding(){
    identif="";
  }

  public String GetIdentif(){
    return(identif);
  }

  /**
   * inputs must hold MessageMap entries, or the cast throws ClassCastException.
   */
  public MessageMap GetInput(int pos){
    return((MessageMap)inputs.elementAt(pos));
  }

  public int GetInputSize(){
    return(inputs.size());
  }

  public MessageMap GetOutput(){
    return(output);
  }

  public String GetDocument(){
    return(document);
  }

  /**
   * Keeps only the text after the last '#', so "x#op" gives "op". With no '#' the whole string
   * comes back.
   */
  public String GetOperation(){
    int num=operation.lastIndexOf('#');
    return(operation.substring(num+1));
  }

  public String GetOperationE(){
    return(operation);
  }

  public String GetPortType(){
    return(portType);
  }

  public String GetOwlsProcess(){
    return(owlsprocess);
  }


  /**
   * The Vector and the MessageMap are stored by reference, not copied.
   */
  public void SetWsdlGrounding(Vector input,MessageMap output,String document,String operation,String porttype,
  String owlsprocess,String identif){
    //arreglo de mapas con los argumentos de entrada
    this.document                     =document;
    this.inputs                       =input;
    //mapa con el argumento de salida
    this.output                       =output;
    //se referencia a qué operación del WSDL se hace referencia
    this.operation                    =operation;
    //el nombre del portType donde están todas las operaciones
    this.portType                     =porttype;
    //el proceso ligado a este enlace
    this.owlsprocess                  =owlsprocess;
    //el identificador del enlace
    this.identif                      =identif;
  }
}
