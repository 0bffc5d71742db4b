/*
 * Binds a target parameter to one value whose kind is held in tipo: 1 is a data string, 2 a
 * function string, 3 a ValueSource, and any other value means no value.
 */
package lorribex;

public class Binding {
  String toParam="";
  String ValueData="";
  String ValueFunction="";
  ValueSource source=new ValueSource();
  int tipo=0;// tipo almacenado en value 0- null 1-ValueData 2-ValueFunction 3-source Cualquier otro valor es null
  
  public String GetToParam(){
    return(toParam);
  }

  public Object GetValue(){
    switch(tipo){
      case 0:return(null);
      case 1: return(ValueData);
      case 2: return(ValueFunction);
      case 3: return(source);
      default: return(null);
    }
  }

  public int GetTipo(){
    return(tipo);
  }

  /**
   * Value is cast according to tipo, so an object of the wrong type throws ClassCastException, and
   * tipo 0 or an unknown value leaves the value fields unchanged; for example,
   * SetBinding("p","x",1) makes GetValue return "x".
   */
  public void SetBinding(String toParam,Object Value,int tipo){
    this.toParam=toParam;
    this.tipo=tipo;
    switch(tipo){
      case 0:return;
      case 1:this.ValueData=(String)Value;return;
      case 2:this.ValueFunction=(String)Value;return;
      case 3:this.source=(ValueSource)Value;return;
      default: return;
    }
  }
}
