/*
 * Extends Process with repeat-until data: precondition strings, a condition string, one Perform
 * body, effect strings and Binding entries for outputs. Every field starts as an empty value, and
 * SetRepeatUntil swaps all five in at once, keeping the given Vectors and Perform by reference.
 */
import java.util.Vector;

public class RepeatUntilProcess extends Process{
  Vector precond=new Vector();
  String condicion="";
  Perform cuerpo=new Perform();
  Vector Effect=new Vector();
  Vector OutputBinding=new Vector();

  public int GetPrecondSize(){
    return(precond.size());
  }

  public String GetPrecond(int index){
    return((String)precond.elementAt(index));
  }

  public String GetCondition(){
    return(condicion);
  }

  public Perform GetCuerpo(){
    return(cuerpo);
  }

  public String GetEffect(int index){
    return((String)Effect.elementAt(index));
  }

  public int GetEffectSize(){
    return(Effect.size());
  }

  /**
   * Indexes into the output-binding list that SetRepeatUntil fills from its last argument.
   */
  public Binding GetBinding(int index){
    return((Binding)OutputBinding.elementAt(index));
  }

  public int GetOutputBindingSize(){
    return(OutputBinding.size());
  }

  public Vector GetPrecondList(){
    return(precond);
  }

  public Vector GetOutputBindingList(){
    return(OutputBinding);
  }

  public void SetRepeatUntil(Vector Precond,String condicion,Perform untilProcess,Vector effect,Vector output){
    this.precond=Precond;
    this.condicion=condicion;
    this.cuerpo=untilProcess;
    this.Effect=effect;
    this.OutputBinding=output;
  }
}
