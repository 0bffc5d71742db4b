/*
 * Extends Process with a choice's precondition strings, effect strings, a Vector of Perform
 * entries and output Binding entries. Each of the four Vectors starts empty and is replaced whole
 * by its own setter; the list getters return the stored Vector, so edits by callers change this
 * object.
 */
package lorribex;

import java.util.Vector;

public class ChoiceProcess extends Process{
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

  public String GetEffect(int index){
    return((String)effect.elementAt(index));
  }

  public int GetEffectSize(){
    return(effect.size());
  }

  /**
   * An index outside 0..GetProcessSize()-1 makes elementAt throw ArrayIndexOutOfBoundsException.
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

  public Vector GetPrecondList(){
    return(this.precond);
  }

  public Vector GetOutputBindingList(){
    return(this.outputbinding);
  }

  public void SetOutputBinding(Vector nuevo){
    this.outputbinding=nuevo;
  }

  public void SetEffect(Vector nuevo){
    this.effect=nuevo;
  }

  public void SetProcessList(Vector nuevo){
    this.procesos=nuevo;
  }

  public void SetPrecond(Vector nuevo){
    this.precond=nuevo;
  }
}
