/*
 * JAXB root element wrapping a collection of BundleDefinition objects. The collection is stored
 * and returned as is, and it is null until set.
 */
package pl.edu.sybeto.synat.api.services.definition;

import java.util.Collection;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BundleDefinitionList
{
	private Collection<BundleDefinition> bundles;

	public Collection<BundleDefinition> getBundles()
	{
		return bundles;
	}

	public void setBundles(Collection<BundleDefinition> bundles)
	{
		this.bundles = bundles;
	}
}
