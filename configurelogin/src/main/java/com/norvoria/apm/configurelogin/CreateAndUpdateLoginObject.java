/*
 * Creates or updates a LOGIN object in the Automation Engine from workflow parameters, and reports
 * the outcome in a result object instead of throwing. execute checks the mandatory parameters and
 * turns missing optional ones into empty strings. It then uses checkIfObjectExists to decide
 * whether the object must first be copied from a template or created blank. After that it opens
 * the object, replaces the login definition for the given agent, applies any non-empty header
 * fields, and saves and closes it. Every request goes over the same connection and waits for its
 * reply before the next step.
 */
package com.norvoria.apm.configurelogin;

import com.norvoria.apm.exceptions.LoginObjectNotAvailable;
import com.norvoria.apm.exceptions.MandatoryParameterMissing;
import com.norvoria.apm.exceptions.TemplateNotAvailable;
import com.levatis.apm.UC4Tools;
import com.levatis.apm.annotations.APM;
import com.levatis.apm.annotations.BPMNParam;
import com.levatis.apm.uc4.Uc4ApmWorkItemHandler;
import com.uc4.api.SearchResultItem;
import com.uc4.api.Template;
import com.uc4.api.UC4HostName;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.IFolder;
import com.uc4.api.objects.Login;
import com.uc4.api.objects.LoginDefinition;
import com.uc4.communication.requests.CloseObject;
import com.uc4.communication.requests.CreateObject;
import com.uc4.communication.requests.DuplicateObject;
import com.uc4.communication.requests.OpenObject;
import com.uc4.communication.requests.SaveObject;
import com.uc4.communication.requests.SearchObject;

import java.util.Iterator;

@APM(category = "Automation Engine", description = "Create and Update an Automic Login Object", displayName = "Create and Update LOGIN Obj", tasktype = "CreateAndUpdateLoginObject", version = "1.06")
public class CreateAndUpdateLoginObject extends Uc4ApmWorkItemHandler {

	@BPMNParam(mapping = "ObjectName")
	private String sObjectName;

	@BPMNParam(mapping = "ObjectTitle")
	private String sObjectTitle;

	@BPMNParam(mapping = "AgentName")
	private String sAgentName;

	@BPMNParam(mapping = "Type")
	private String sType;

	@BPMNParam(mapping = "Username")
	private String sUserName;

	@BPMNParam(mapping = "Password")
	private String sPassword;

	@BPMNParam(mapping = "CreateLoginNotExists")
	private String sCreateLoginNotExists;

	@BPMNParam(mapping = "LoginObjectTemplateName")
	private String sLoginObjectTemplateName;

	@BPMNParam(mapping = "DestinationFolder")
	private String sDestinationFolder;

	@BPMNParam(mapping = "ArchiveKey1")
	private String sArchiveKey1;

	@BPMNParam(mapping = "ArchiveKey2")
	private String sArchiveKey2;

	@Override
	public CreateAndUpdateLoginObjectResult execute() {

		// Built before the try so the catch block can fill it in and return it; any failure
		// becomes return code 2 rather than an exception to the caller.
		CreateAndUpdateLoginObjectResult result = new CreateAndUpdateLoginObjectResult();

		try {
			// check mandatory fields

			if (sObjectName == null) {
				// Object name, agent, type, user and password are required; a null in any of them
				// ends the run through the catch block.
				log.error("ConfigureLOGINObjectResult Object name parameter is missing");
				throw new MandatoryParameterMissing("ConfigureLOGINObjectResult: Login Object name parameter is missing");
			}

			if (sAgentName == null) {
				log.error("ConfigureLOGINObjectResult Agent name parameter is missing");
				throw new MandatoryParameterMissing("ConfigureLOGINObjectResult: Agent Object name parameter is missing");
			}

			if (sType == null) {
				log.error("ConfigureLOGINObjectResult Type name parameter is missing");
				throw new MandatoryParameterMissing("ConfigureLOGINObjectResult: Type Object name parameter is missing");
			}

			if (sUserName == null) {
				log.error("ConfigureLOGINObjectResult User name parameter is missing");
				throw new MandatoryParameterMissing("ConfigureLOGINObjectResult: User Object name parameter is missing");
			}

			if (sPassword == null) {
				log.error("ConfigureLOGINObjectResult Password parameter is missing");
				throw new MandatoryParameterMissing("ConfigureLOGINObjectResult: Password parameter is missing");
			}

			// Optional parameters become empty strings so the later length checks need no null
			// test; empty means no template, or leave the header field unchanged.
			if (sDestinationFolder == null) {
				sDestinationFolder = "";
			}

			if (sLoginObjectTemplateName == null) {
				sLoginObjectTemplateName = "";
			}

			// Only the text "true", in any letter case, turns on creation; null or any other value
			// leaves it off.
			boolean bCreateIfNotExits = false;
			if (sCreateLoginNotExists != null && sCreateLoginNotExists.equalsIgnoreCase("true")) {
				bCreateIfNotExits = true;
			}

			if (sObjectTitle == null) {
				sObjectTitle = "";
			}

			if (sArchiveKey1 == null) {
				sArchiveKey1 = "";
			}

			if (sArchiveKey2 == null) {
				sArchiveKey2 = "";
			}

			// setup

			// Get destination Folder
			IFolder destFolderObject = UC4Tools.getFolderTree(getTargetClient()).getFolder(sDestinationFolder);

			// Destination Folder has priority, use else default folder
			if (destFolderObject == null) {
				// The folder chosen here is used only if the object has to be created.
				destFolderObject = UC4Tools.getFolderTree(getTargetClient()).getNoFolder();
			}

			UC4ObjectName loginObjectName = new UC4ObjectName(sObjectName);

			// The search matches the name across all object types, so an object of another type
			// with this name also counts as existing and is not created.
			if(!checkIfObjectExists(sObjectName)) {

				if (!bCreateIfNotExits) {
					log.error("ConfigureLOGINObjectResult: Template '" + sObjectName + "' is not available");
					throw new LoginObjectNotAvailable(
							"ConfigureLOGINObjectResult: Login Object '" + sObjectName + "' is not available");
				}

				// With a template name, the new object is a duplicate of that template and
				// inherits its settings; otherwise a blank LOGIN object is created.
				if (sLoginObjectTemplateName.length() > 0) {
					if (!checkIfObjectExists(sLoginObjectTemplateName)) {
						log.error("ConfigureLOGINObjectResult: Template '" + sLoginObjectTemplateName + "' is not available");
						throw new TemplateNotAvailable(
								"ConfigureLOGINObjectResult: Template '" + sLoginObjectTemplateName + "' is not available");
					}

					DuplicateObject newObj = new DuplicateObject(new UC4ObjectName(sLoginObjectTemplateName), loginObjectName, destFolderObject);
					getUc4Connection().sendRequestAndWait(newObj);
				} else {
					CreateObject newObj = new CreateObject(loginObjectName, Template.LOGIN, destFolderObject);
					getUc4Connection().sendRequestAndWait(newObj);

				}

			}

			// The object must be opened before it can be edited and saved; the cast to Login below
			// throws if the name belongs to a non-LOGIN object, and the catch block reports that.
			OpenObject loginOpenObject = new OpenObject(loginObjectName);
			getUc4Connection().sendRequestAndWait(loginOpenObject);

			UC4HostName hostName = new UC4HostName(sAgentName);
			LoginDefinition loginDefinition = new LoginDefinition(hostName, sType, sUserName);

			loginDefinition.setPassword(sPassword);

			// replace the first existing definition for the same host
			Login loginObject = (Login) loginOpenObject.getUC4Object();
			// Hosts are compared ignoring case, and the loop stops after the first removal, so
			// later entries for the same host stay. With no match, the new definition is simply
			// added.
			for (LoginDefinition oldLoginDef: loginObject) {
				if (sAgentName.equalsIgnoreCase(oldLoginDef.getHost().getName())) {
					loginObject.removeLoginDefinition(oldLoginDef);
					break;
				}
			}
			loginObject.addLoginDefinition(loginDefinition);

			//
			// Update of title
			//
			if (sObjectTitle.length() > 0) {
				// Each header field is set only when non-empty, so a title or archive key can be
				// changed but not cleared this way.
				loginObject.header().setTitle(sObjectTitle);
			}

			//
			// Update of Archive key 1
			//
			if (sArchiveKey1.length() > 0) {
				loginObject.header().setArchiveKey1(sArchiveKey1);
			}
		
			//
			// Update of Archive key 2
			//
			if (sArchiveKey2.length() > 0) {
				loginObject.header().setArchiveKey2(sArchiveKey2);
			}
		

			SaveObject save = new SaveObject(loginObject);
			getUc4Connection().sendRequestAndWait(save);

			// The object is closed before the save result is checked, so a save error does not
			// leave it open.
			CloseObject close = new CloseObject(loginObject);
			getUc4Connection().sendRequestAndWait(close);
			if (save.getMessageBox() != null) {
				throw new Exception(save.getMessageBox().getText());
			}

		} catch (Exception e) {
			// On failure the object name stays unset in the result.
			result.setErrorMsg("ConfigureLOGINObject " + e.getMessage());
			log.error("ConfigureLOGINObject " + e.getMessage());

			result.setCreateAndUpdateLoginObjectSucceed(false);
			result.setReturnCode(2);
			return result;
		}

		// On success the return code is left at whatever the result object holds by default.
		result.setCreateAndUpdateLoginObjectSucceed(true);
		result.setObjectName(sObjectName);
		return result;

	}

	/**
	 * Only logs; no request in progress is cancelled.
	 */
	protected void abort() {
		log.debug("ConfigureLoginObject:  aborted");

	}

	/**
	 * Returns true when the search finds at least one item of any type with this name. A message
	 * box from the server becomes an exception rather than false.
	 */
	private boolean checkIfObjectExists(String sObjectName) throws Exception {
		SearchObject searchObject = new SearchObject();
		searchObject.setName(sObjectName);
		searchObject.selectAllObjectTypes();
		getUc4Connection().sendRequestAndWait(searchObject);

		if (searchObject.getMessageBox() != null) {
			throw new Exception(searchObject.getMessageBox().getText());
		}
		
		Iterator<SearchResultItem> resultIterator = searchObject.resultIterator();

		return resultIterator.hasNext();
	}

}
