import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetMainClass {



    private static Logger logger = LoggerFactory.getLogger(GetMainClass.class);

    
    /**
     * Fully qualified name of the driver class in this program, so it must track the package and
     * class name of EvviTixAccess.
     */
    private String mainClass = "EvviTix.EvviTixAccess";
    
    
    public String getMainClass() {
        return mainClass;
    }
}
