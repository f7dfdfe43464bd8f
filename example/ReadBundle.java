/*
 * Example program that opens example/bundle.xml relative to the working directory, unmarshalls it
 * with BundleTranslator and prints it as an indented tree: one line for the bundle, one per
 * service definition under it, and one per property under each definition.
 */
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import pl.edu.sybeto.synat.api.services.definition.BundleDefinition;
import pl.edu.sybeto.synat.api.services.definition.BundleTranslator;
import pl.edu.sybeto.synat.api.services.definition.ServiceDefinition;
import pl.edu.sybeto.synat.api.services.definition.ServiceProperty;

/**
 * Reads example/bundle.xml, whose service definition files lie beside it on the class path, and
 * prints the bundle with each service definition and its properties.
 */
public class ReadBundle {

    public static void main(String[] args) throws Exception {
        String location = "example/bundle.xml";
        // The try-with-resources closes the stream when the block ends, also when unmarshalling or
        // printing throws.
        try (InputStream input = Files.newInputStream(Paths.get(location))) {
            // The location string goes along with the stream so that failure messages can name the
            // file, as BundleTranslatorTest checks.
            BundleDefinition bundle = new BundleTranslator(ReadBundle.class.getClassLoader()).unmarshallBundle(input, location);

            // String concatenation prints a missing id, name or description as "null" instead of
            // failing.
            System.out.println("Bundle " + bundle.getBundleId() + " (" + bundle.getName() + "): " + bundle.getDescription());
            for (ServiceDefinition service : bundle.getServiceDefinitions()) {
                System.out.println("  Service " + service.getServiceDefinitionId() + " (" + service.getName() + "), stateful: "
                        + service.isStateful() + ", bean " + service.getServiceBeanName() + " in " + service.getMainContextPath());
                for (ServiceProperty property : service.getProperties()) {
                    // The ", required" suffix appears only when isRequired is true, so optional
                    // properties print without a marker.
                    System.out.println("    " + property.getName() + " [" + property.getType() + "] default "
                            + property.getDefaultValue() + (property.isRequired() ? ", required" : "") + ": "
                            + property.getDescription());
                }
            }
        }
    }

}
