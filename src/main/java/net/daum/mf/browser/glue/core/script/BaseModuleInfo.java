/*
 * Common base type for the module descriptors that GlueLoader keeps in its registry.
 */
package net.daum.mf.browser.glue.core.script;

import net.daum.mf.browser.glue.GlueModuleInfo;

abstract class BaseModuleInfo extends GlueModuleInfo {

}
