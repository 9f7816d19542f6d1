// Stand-in for the cloud-phone SDK: video quality.
package angoo;

public enum QCIDefinition {
    QCIDefinition_Fluent
}
