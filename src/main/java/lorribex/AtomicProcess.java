/*
 * Holds an atomic process's identifier, name, input strings and precondition strings. The
 * constructor starts both Vectors empty; SetProcess replaces all four fields, and the subclasses
 * call it to fill these shared fields.
 */
package lorribex;

import java.util.Vector;

public class AtomicProcess {
  String identif;
  String name="";
  Vector precond;
  Vector Inputs;
  
  public AtomicProcess(){
    identif="";
    Inputs=new Vector();
    precond=new Vector();
  }

  public String GetIdentif(){
    return(identif);
  }

  public String GetName(){
    return(name);
  }

  public int GetInputSize(){
    return(Inputs.size());
  }

  public int GetPrecondSize(){
    return(precond.size());
  }

  public String GetPrecond(int index){
    return((String)precond.elementAt(index));
  }

  public String GetInput(int index){
    return((String)Inputs.elementAt(index));
  }

  /**
   * The fourth argument becomes the precondition list, not an output list.
   */
  public void SetProcess(String identif,String name,Vector inputs,Vector precond){
    this.identif=identif;
    this.name=name;
    this.Inputs=inputs;
    this.precond=precond;
  }
}
