/*
 * Stores one result: an identifier, a condition string, effect strings and a Vector of Binding
 * objects for outputs. All start empty, and SetResult replaces the four together, keeping
 * references to the given Vectors.
 */
import java.util.Vector;

public class Result {
  Vector Effect=new Vector();
  String identif="";
  String inCondition="";
  Vector OutputBinding=new Vector();

  public int GetEffectSize(){
    return(Effect.size());
  }

  public String GetEffect(int index){
    return((String)Effect.elementAt(index));
  }

  public String GetIdentif(){
    return(this.identif);
  }

  public String GetInCondition(){
    return(this.inCondition);
  }

  public int GetOutputBindingSize(){
    return(OutputBinding.size());
  }

  public Vector GetOutputBindingList(){
    return(OutputBinding);
  }

  /**
   * Casts to Binding, so the list must hold only Binding objects.
   */
  public Binding GetOutputBinding(int index){
    return((Binding)OutputBinding.elementAt(index));
  }

  
  public void SetResult(String id,String condition,Vector efectos,Vector outbinding){
    this.identif=id;
    this.inCondition=condition;
    this.Effect=efectos;
    this.OutputBinding=outbinding;
  }
}
