/**
 * Pairs a process string with a variable string, both empty until set; Binding holds one of these
 * as its type-3 value.
 */
public class ValueSource {
  String fromProcess="";
  String theVar="";

  public void SetFromProcess(String nuevo){
    this.fromProcess=nuevo;
  }

  public void SetTheVar(String nuevo){
    this.theVar=nuevo;
  }

  public String GetFromProcess(){
    return(this.fromProcess);
  }

  public String GetTheVar(){
    return(this.theVar);
  }

}
