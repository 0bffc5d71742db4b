/*
 * Extends Process with a sequence's precondition strings, effect strings, an ordered Vector of
 * Perform steps and output Binding entries. Each list starts empty and has its own setter, so
 * callers may fill them in any order; every setter stores the given Vector itself.
 */
import java.util.Vector;

public class SequenceProcess extends Process{
  Vector precond=new Vector();
  Vector effect=new Vector();
  Vector procesos=new Vector();
  Vector outputbinding=new Vector();

  public int GetPrecondSize(){
    return(precond.size());
  }

  public String GetPrecond(int index){
    return((String)precond.elementAt(index));
  }

  public Vector GetPrecondList(){
    return(precond);
  }

  public String GetEffect(int index){
    return((String)effect.elementAt(index));
  }

  public int GetEffectSize(){
    return(effect.size());
  }

  /**
   * Index 0 is the first Perform entry in the Vector that SetProcessList stored.
   */
  public Perform GetProcess(int index){
    return((Perform)procesos.elementAt(index));
  }

  public int GetProcessSize(){
    return(procesos.size());
  }

  public Binding GetBinding(int index){
    return((Binding)outputbinding.elementAt(index));
  }

  public int GetOutputBindingSize(){
    return(outputbinding.size());
  }

  public void SetOutputBinding(Vector nuevo){
    outputbinding=nuevo;
  }

  public void SetEffect(Vector nuevo){
    effect=nuevo;
  }

  public void SetProcessList(Vector nuevo){
    procesos=nuevo;
  }

  public void SetPrecond(Vector nuevo){
    precond=nuevo;
  }

}
