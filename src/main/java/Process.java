/*
 * Holds a process's identifier, name and two Vectors of String inputs and outputs; the constructor
 * starts both lists empty, and SetProcess replaces all four fields together.
 */
import java.util.Vector;

public class Process {
  String identif;
  String name="";
  Vector Inputs;
  Vector Outputs;
  
  public Process(){
    identif="";
    Inputs=new Vector();
    Outputs=new Vector();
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

  /**
   * elementAt throws ArrayIndexOutOfBoundsException outside 0..GetInputSize()-1, and the String
   * cast fails on any other element type.
   */
  public String GetInput(int index){
    return((String)Inputs.elementAt(index));
  }

  public int GetOutputSize(){
    return(Outputs.size());
  }

  public String GetOutput(int index){
    return((String)Outputs.elementAt(index));
  }

  public Vector GetInput(){
    return(Inputs);
  }

  public Vector GetOutput(){
    return(Outputs);
  }

  public void SetProcess(String identif,String name,Vector inputs,Vector outputs){
    this.identif=identif;
    this.name=name;
    this.Inputs=inputs;
    this.Outputs=outputs;
  }
}
