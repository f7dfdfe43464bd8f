/*
 * Enum naming two container states, INITIALIZING and INITIALIZED.
 */
package pl.edu.sybeto.synat.api.services.container.model;

public enum ContainerStatus
{

	INITIALIZING,
	INITIALIZED;

}
