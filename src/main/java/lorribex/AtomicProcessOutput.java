/*
 * Extends an atomic process with output strings and effect strings. SetAtomicOutput fills the
 * inherited fields through SetProcess and sets the outputs. SetAtomicOutputEffect does the same
 * and also sets the effects, so after SetAtomicOutput the effect list stays as it was.
 */
package lorribex;

import java.util.Vector;

public class AtomicProcessOutput extends AtomicProcess{
  Vector Outputs=new Vector();
  Vector effect=new Vector();

  public int GetOutputSize(){
    return(Outputs.size());
  }

  public String GetOutput(int index){
    return((String)Outputs.elementAt(index));
  }

  public void SetAtomicOutput(String identif,String name,Vector inputs,Vector outputs,Vector precond){
    SetProcess(identif,name,inputs,precond);
    this.Outputs=outputs;
  }

  public void SetAtomicOutputEffect(String identif,String name,Vector inputs,Vector outputs,Vector precond,Vector effect){
    SetProcess(identif,name,inputs,precond);
    this.Outputs=outputs;
    this.effect=effect;
  }
  
  public int GetEffectSize(){
    return(effect.size());
  }

  public String GetEffect(int index){
    return((String)effect.elementAt(index));
  }
}
