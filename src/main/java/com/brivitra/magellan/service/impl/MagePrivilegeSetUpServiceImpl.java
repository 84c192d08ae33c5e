/*
 * Manages per-role menu trees and component permissions, backed by generated mappers over menu,
 * menu-component link, role-component link, field and view-range tables. Menus belong to a
 * terminal id and role id pair and form a tree through a parent id, where 0 marks a root. The menu
 * code must not repeat within a pair, and add, edit and menuCopy check for this before they write.
 * list and delete load a pair's menus into DTOs and build a tree with getTreeList; delete then
 * flattens a subtree with getSonIds. setUp, deleteFieldAndViewRange and componentCopy keep field
 * and view-range rows, keyed by role, component and interface, in step with the role's component
 * grants.
 */
package com.brivitra.magellan.service.impl;

import com.brivitra.magellan.dal.MageCopyRoleDalMapper;
import com.brivitra.magellan.dal.bo.RoleCopyCondition;
import com.brivitra.magellan.dao.AutoMageComponentHasInterfaceMapper;
import com.brivitra.magellan.dao.AutoMageComponentMapper;
import com.brivitra.magellan.dao.AutoMageInterfaceInRoleHasFieldMapper;
import com.brivitra.magellan.dao.AutoMageInterfaceInRoleHasViewRangeMapper;
import com.brivitra.magellan.dao.AutoMageMenuHasComponentMapper;
import com.brivitra.magellan.dao.AutoMageMenuMapper;
import com.brivitra.magellan.dao.AutoMageRoleHasComponentMapper;
import com.brivitra.magellan.dao.AutoMageRoleMapper;
import com.brivitra.magellan.dao.model.AutoMageComponentHasInterface;
import com.brivitra.magellan.dao.model.AutoMageComponentHasInterfaceExample;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasField;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasFieldExample;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRange;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRangeExample;
import com.brivitra.magellan.dao.model.AutoMageMenu;
import com.brivitra.magellan.dao.model.AutoMageMenuExample;
import com.brivitra.magellan.dao.model.AutoMageMenuHasComponent;
import com.brivitra.magellan.dao.model.AutoMageMenuHasComponentExample;
import com.brivitra.magellan.dao.model.AutoMageRole;
import com.brivitra.magellan.dao.model.AutoMageRoleHasComponent;
import com.brivitra.magellan.dao.model.AutoMageRoleHasComponentExample;
import com.brivitra.magellan.service.MagePrivilegeSetUpService;
import com.brivitra.magellan.service.command.MageComponentCopyCommand;
import com.brivitra.magellan.service.command.MageDeleteFieldAndViewRangeCommand;
import com.brivitra.magellan.service.command.MageMenuAddCommand;
import com.brivitra.magellan.service.command.MageMenuCopyCommand;
import com.brivitra.magellan.service.command.MageMenuEditCommand;
import com.brivitra.magellan.service.command.MageMenuEditSortCommand;
import com.brivitra.magellan.service.command.MageSetUpFieldAndViewRangeCommand;
import com.brivitra.magellan.service.dto.MageMenuDTO;
import com.brivitra.magellan.service.exception.MageMenuHadExitException;
import com.brivitra.magellan.service.exception.MageMenuNoComponentException;
import com.brivitra.magellan.service.exception.MageMenuNoExitException;
import com.brivitra.magellan.service.exception.MageMenuParamNotNullException;
import com.brivitra.magellan.service.exception.MageRoleHadComponentException;
import com.brivitra.magellan.service.exception.MageRoleNoExitException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Every public method except list and start runs in a Spring transaction that rolls back on any
 * exception. A duplicate-code exception thrown partway through add, edit or menuCopy therefore
 * undoes the rows already written in that call. start has no such annotation, so its check and
 * insert are not wrapped in a transaction here.
 */
@Service
public class MagePrivilegeSetUpServiceImpl implements MagePrivilegeSetUpService {

    /**
     * Menu rows. Each duplicate check in this class counts menus that share a code within one
     * terminal id and role id pair.
     */
    @Autowired
    private  AutoMageMenuMapper autoMenuMapper;

    /**
     * Only read in this class, to test that a component id exists and to take its code for a menu.
     */
    @Autowired
    private  AutoMageComponentMapper autoComponentMapper;

    /**
     * Link rows from a menu to a component. list and delete use only the first link found for each
     * menu.
     */
    @Autowired
    private  AutoMageMenuHasComponentMapper autoMenuHasComponentMapper;

    /**
     * Field rows keyed by component, interface and role, each with its own hidden, readonly and
     * searchable flags.
     */
    @Autowired
    private  AutoMageInterfaceInRoleHasFieldMapper autoInterfaceInRoleHasFieldMapper;

    /**
     * View-range rows keyed by component, interface and role, one row per view range id.
     */
    @Autowired
    private  AutoMageInterfaceInRoleHasViewRangeMapper autoInterfaceInRoleHasViewRangeMapper;

    /**
     * Role-to-component grant rows, added by start and setUp and removed by
     * deleteFieldAndViewRange and componentCopy.
     */
    @Autowired
    private  AutoMageRoleHasComponentMapper autoRoleHasComponentMapper;

    /**
     * Only read in deleteFieldAndViewRange, to find the interfaces that belong to a component.
     */
    @Autowired
    private  AutoMageComponentHasInterfaceMapper autoComponentHasInterfaceMapper;

    /**
     * Only used by componentCopy, to check that the source and target roles both exist.
     */
    @Autowired
    private  AutoMageRoleMapper autoRoleMapper;

    /**
     * Bulk copy statements that componentCopy runs once the target role's old rows have been
     * deleted.
     */
    @Autowired
    private MageCopyRoleDalMapper mageCopyRoleDalMapper;

    /**
     * Builds the menu tree for one terminal and role. The method loads the flat menu rows, turns
     * each into a DTO with title taken from name and componentId taken from its first link row,
     * then nests them starting at root parent 0. The result is null, not an empty list, when no
     * menu has parent 0.
     */
    @Override
    public List<MageMenuDTO> list(Long terminalId, Long roleId) {
        AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
        // Sorting by sort and then id fixes the order of siblings, because getTreeList keeps the
        // input order at each level.
        autoMenuExample.setOrderByClause("sort ASC,id ASC");
        autoMenuExample.createCriteria().andTerminalIdEqualTo(terminalId).andRoleIdEqualTo(roleId);
        List<AutoMageMenu> autoMenus = autoMenuMapper.selectByExample(autoMenuExample);
        List<MageMenuDTO> mageMenuDTOList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(autoMenus)) {
            autoMenus.forEach(autoMenu -> {
                MageMenuDTO mageMenuDTO = new MageMenuDTO();
                BeanUtils.copyProperties(autoMenu, mageMenuDTO);
                mageMenuDTO.setTitle(autoMenu.getName());

                AutoMageMenuHasComponentExample autoMenuHasComponentExample = new AutoMageMenuHasComponentExample();
                autoMenuHasComponentExample.createCriteria().andMenuIdEqualTo(autoMenu.getId());
                List<AutoMageMenuHasComponent> autoMenuHasComponents = autoMenuHasComponentMapper.selectByExample(autoMenuHasComponentExample);
                // A menu can have more than one link row, and only the first one returned sets
                // componentId. A menu with no link row keeps a null componentId.
                if (!CollectionUtils.isEmpty(autoMenuHasComponents)) {
                    mageMenuDTO.setComponentId(autoMenuHasComponents.get(0).getComponentId());
                }
                mageMenuDTOList.add(mageMenuDTO);
            });
        }
        return getTreeList(0L, mageMenuDTOList);
    }

    @Override
    public void start(Long roleId, Long componentId) {
        AutoMageRoleHasComponentExample autoRoleHasComponentExample = new AutoMageRoleHasComponentExample();
        autoRoleHasComponentExample.createCriteria().andRoleIdEqualTo(roleId).andComponentIdEqualTo(componentId);
        List<AutoMageRoleHasComponent> autoRoleHasComponents = autoRoleHasComponentMapper.selectByExample(autoRoleHasComponentExample);
        if (!CollectionUtils.isEmpty(autoRoleHasComponents)) {
            throw new MageRoleHadComponentException();
        }
        AutoMageRoleHasComponent autoRoleHasComponent = new AutoMageRoleHasComponent();
        autoRoleHasComponent.setComponentId(componentId);
        autoRoleHasComponent.setRoleId(roleId);
        autoRoleHasComponentMapper.insertSelective(autoRoleHasComponent);

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long add(MageMenuAddCommand command) {
        AutoMageMenu autoMenu = new AutoMageMenu();
        BeanUtils.copyProperties(command,autoMenu);
        autoMenu.setName(command.getTitle());
        // A missing parent id makes the new menu a root, since 0 is the top id that list passes to
        // getTreeList.
        if (command.getPId() != null){
            autoMenu.setpId(command.getPId());
        }else {
            autoMenu.setpId(0L);
        }
        if (command.getComponentId() != null){
            // This branch runs only when the component row exists. Its code becomes the menu code,
            // and a link row to it is written after the menu insert.
            if (autoComponentMapper.selectByPrimaryKey(command.getComponentId()) != null) {
                AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
                autoMenuExample.createCriteria().andTerminalIdEqualTo(command.getTerminalId())
                        .andCodeEqualTo(autoComponentMapper.selectByPrimaryKey(command.getComponentId()).getCode())
                        .andRoleIdEqualTo(command.getRoleId());
                // The code must be unique within the target terminal and role. Any match, even an
                // unrelated menu, aborts the call before anything is inserted.
                if (autoMenuMapper.countByExample(autoMenuExample) > 0) {
                    throw new MageMenuHadExitException();
                }
                autoMenu.setCode(autoComponentMapper.selectByPrimaryKey(command.getComponentId()).getCode());
                autoMenuMapper.insertSelective(autoMenu);
                AutoMageMenuHasComponent autoMenuHasComponent = new AutoMageMenuHasComponent();
                autoMenuHasComponent.setComponentId(command.getComponentId());
                // The new menu id is read after insertSelective, so the mapper must write the
                // generated key back into autoMenu. Otherwise the link row would get a null
                // menu id.
                autoMenuHasComponent.setMenuId(autoMenu.getId());
                autoMenuHasComponentMapper.insertSelective(autoMenuHasComponent);
            } else {
                // componentId was given but no such component exists, so the method falls back to
                // the command's own code with the same uniqueness check. No link row is written
                // here.
                if (command.getCode() != null) {
                    AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
                    autoMenuExample.createCriteria().andTerminalIdEqualTo(command.getTerminalId())
                            .andCodeEqualTo(command.getCode())
                            .andRoleIdEqualTo(command.getRoleId());
                    if (autoMenuMapper.countByExample(autoMenuExample) > 0) {
                        throw new MageMenuHadExitException();
                    }
                    autoMenu.setCode(command.getCode());
                    autoMenuMapper.insertSelective(autoMenu);
                } else {
                    throw new MageMenuNoComponentException();
                }
            }
        }else {
            // Without a component the code is mandatory. The duplicate check is the same as in the
            // component branch.
            if (command.getCode() != null) {
                AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
                autoMenuExample.createCriteria().andTerminalIdEqualTo(command.getTerminalId())
                        .andCodeEqualTo(command.getCode())
                        .andRoleIdEqualTo(command.getRoleId());
                if (autoMenuMapper.countByExample(autoMenuExample) > 0){
                    throw new MageMenuHadExitException();
                }
                autoMenu.setCode(command.getCode());
                autoMenuMapper.insertSelective(autoMenu);
            } else {
                throw new MageMenuParamNotNullException();
            }
        }
        // The id comes from the same generated-key write-back that the link insert above relies
        // on.
        return autoMenu.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void edit(MageMenuEditCommand command) {
        AutoMageMenu autoMenu = autoMenuMapper.selectByPrimaryKey(command.getId());
        if (autoMenu == null) {
            throw new MageMenuNoExitException();
        }
        // These overwrites happen before any branch runs, so every successful path below persists
        // them, including paths that leave the code alone.
        autoMenu.setTerminalId(command.getTerminalId());
        autoMenu.setRoleId(command.getRoleId());
        autoMenu.setName(command.getTitle());
        // As in add, a null parent id turns the menu into a root with parent 0.
        if (command.getPId() != null){
            autoMenu.setpId(command.getPId());
        }else {
            autoMenu.setpId(0L);
        }
        if (command.getComponentId() != null) {
            AutoMageMenuHasComponentExample autoMenuHasComponentExample = new AutoMageMenuHasComponentExample();
            autoMenuHasComponentExample.createCriteria().andComponentIdEqualTo(command.getComponentId())
                    .andMenuIdEqualTo(command.getId());
            List<AutoMageMenuHasComponent> autoMenuHasComponents = autoMenuHasComponentMapper.selectByExample(autoMenuHasComponentExample);
            // The menu is already linked to this component, so only the plain fields are saved.
            // The code and links stay as they are, and no duplicate check runs.
            if (!CollectionUtils.isEmpty(autoMenuHasComponents)) {
                autoMenuMapper.updateByPrimaryKeySelective(autoMenu);
            } else {
                if (autoComponentMapper.selectByPrimaryKey(command.getComponentId()) != null) {
                    // If the new component's code equals the menu's current code, the duplicate
                    // check is skipped. Otherwise it would count the menu itself and always throw.
                    if (autoMenu.getCode().equals(autoComponentMapper.selectByPrimaryKey(command.getComponentId()).getCode())){
                        autoMenuMapper.updateByPrimaryKeySelective(autoMenu);
                    }else {
                        AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
                        autoMenuExample.createCriteria().andTerminalIdEqualTo(command.getTerminalId())
                                .andCodeEqualTo(autoComponentMapper.selectByPrimaryKey(command.getComponentId()).getCode())
                                .andRoleIdEqualTo(command.getRoleId());
                        if (autoMenuMapper.countByExample(autoMenuExample) > 0){
                            throw new MageMenuHadExitException();
                        }
                        autoMenu.setCode(autoComponentMapper.selectByPrimaryKey(command.getComponentId()).getCode());
                        autoMenuMapper.updateByPrimaryKeySelective(autoMenu);
                    }
                    // Links to other components are removed, so the new link is the menu's only one.
                    AutoMageMenuHasComponentExample oldLinkExample = new AutoMageMenuHasComponentExample();
                    // This delete runs only on the existing-component path. If the component id is
                    // unknown, the code branch below leaves old links in place.
                    oldLinkExample.createCriteria().andMenuIdEqualTo(command.getId());
                    autoMenuHasComponentMapper.selectByExample(oldLinkExample).forEach(oldLink -> autoMenuHasComponentMapper.deleteByPrimaryKey(oldLink.getId()));
                    AutoMageMenuHasComponent autoMenuHasComponent = new AutoMageMenuHasComponent();
                    autoMenuHasComponent.setComponentId(command.getComponentId());
                    autoMenuHasComponent.setMenuId(autoMenu.getId());
                    autoMenuHasComponentMapper.insertSelective(autoMenuHasComponent);
                } else {
                    // The component id matches no component, so the command's code is used. The
                    // duplicate check is skipped when the code is unchanged, for the same
                    // self-match reason as above.
                    if (command.getCode() != null) {
                        AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
                        autoMenuExample.createCriteria().andTerminalIdEqualTo(command.getTerminalId())
                                .andCodeEqualTo(command.getCode())
                                .andRoleIdEqualTo(command.getRoleId());
                        if (!command.getCode().equals(autoMenu.getCode()) && autoMenuMapper.countByExample(autoMenuExample) > 0) {
                            throw new MageMenuHadExitException();
                        }
                        autoMenu.setCode(command.getCode());
                        autoMenuMapper.updateByPrimaryKeySelective(autoMenu);
                    } else {
                        throw new MageMenuNoComponentException();
                    }
                }
            }
        } else {
            // With no component id but a code, the menu loses every component link and becomes
            // code-only. The code is then changed under the usual uniqueness check.
            if (command.getCode() != null) {
                AutoMageMenuHasComponentExample autoMenuHasComponentExample = new AutoMageMenuHasComponentExample();
                autoMenuHasComponentExample.createCriteria().andMenuIdEqualTo(command.getId());
                List<AutoMageMenuHasComponent> autoMenuHasComponents = autoMenuHasComponentMapper.selectByExample(autoMenuHasComponentExample);
                if (!CollectionUtils.isEmpty(autoMenuHasComponents)){
                    autoMenuHasComponents.forEach(autoMenuHasComponent -> autoMenuHasComponentMapper.deleteByPrimaryKey(autoMenuHasComponent.getId()));
                }
                // An unchanged code skips the duplicate query, which would otherwise find this
                // menu itself.
                if (command.getCode().equals(autoMenu.getCode())){
                    autoMenuMapper.updateByPrimaryKeySelective(autoMenu);
                }else {
                    AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
                    autoMenuExample.createCriteria().andTerminalIdEqualTo(command.getTerminalId())
                            .andCodeEqualTo(command.getCode())
                            .andRoleIdEqualTo(command.getRoleId());
                    if (autoMenuMapper.countByExample(autoMenuExample) > 0){
                        throw new MageMenuHadExitException();
                    }
                    autoMenu.setCode(command.getCode());
                    autoMenuMapper.updateByPrimaryKeySelective(autoMenu);
                }
            } else {
                // Neither component nor code was given, so only the overwritten plain fields are
                // saved. The code and links are untouched.
                autoMenuMapper.updateByPrimaryKeySelective(autoMenu);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long id) {
        AutoMageMenu autoMenu = autoMenuMapper.selectByPrimaryKey(id);
        AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
        autoMenuExample.createCriteria().andTerminalIdEqualTo(autoMenu.getTerminalId())
                .andRoleIdEqualTo(autoMenu.getRoleId());
        List<AutoMageMenu> autoMenus = autoMenuMapper.selectByExample(autoMenuExample);
        List<MageMenuDTO> mageMenuDTOList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(autoMenus)){
            autoMenus.forEach(menu -> {
                MageMenuDTO mageMenuDTO = new MageMenuDTO();
                BeanUtils.copyProperties(menu, mageMenuDTO);
                mageMenuDTO.setTitle(menu.getName());

                AutoMageMenuHasComponentExample autoMenuHasComponentExample = new AutoMageMenuHasComponentExample();
                autoMenuHasComponentExample.createCriteria().andMenuIdEqualTo(menu.getId());
                List<AutoMageMenuHasComponent> autoMenuHasComponents = autoMenuHasComponentMapper.selectByExample(autoMenuHasComponentExample);
                if (!CollectionUtils.isEmpty(autoMenuHasComponents)) {
                    mageMenuDTO.setComponentId(autoMenuHasComponents.get(0).getComponentId());
                }
                mageMenuDTOList.add(mageMenuDTO);
            });
        }
        // getTreeList returns null when the menu has no children. getSonIds turns that into an
        // empty list, so menuIds then holds just the menu's own id. Example: menu 1 with children
        // 2 and 3, where 3 has child 4, gives [2, 3, 4, 1].
        List<MageMenuDTO> mageMenuDTOS =  getTreeList(id, mageMenuDTOList);
        List<Long> menuIds = getSonIds(mageMenuDTOS);
        menuIds.add(id);
        if (!CollectionUtils.isEmpty(menuIds)){
            menuIds.forEach(menuId -> {
                // Each menu row is deleted together with all of its link rows, in the same
                // transaction.
                autoMenuMapper.deleteByPrimaryKey(menuId);
                AutoMageMenuHasComponentExample autoMenuHasComponentExample = new AutoMageMenuHasComponentExample();
                autoMenuHasComponentExample.createCriteria().andMenuIdEqualTo(menuId);
                List<AutoMageMenuHasComponent> autoMenuHasComponents = autoMenuHasComponentMapper.selectByExample(autoMenuHasComponentExample);
                if (!CollectionUtils.isEmpty(autoMenuHasComponents)){
                    autoMenuHasComponents.forEach(autoMenuHasComponent -> autoMenuHasComponentMapper.deleteByPrimaryKey(autoMenuHasComponent.getId()));
                }
            });
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void setUp(MageSetUpFieldAndViewRangeCommand command) {
        AutoMageRoleHasComponentExample autoRoleHasComponentExample = new AutoMageRoleHasComponentExample();
        autoRoleHasComponentExample.createCriteria().andRoleIdEqualTo(command.getRoleId())
                .andComponentIdEqualTo(command.getComponentId());
        List<AutoMageRoleHasComponent> autoRoleHasComponents = autoRoleHasComponentMapper.selectByExample(autoRoleHasComponentExample);
        // Unlike start, a grant that already exists is not an error here, and it is created
        // silently when missing.
        if(CollectionUtils.isEmpty(autoRoleHasComponents)){
            AutoMageRoleHasComponent autoRoleHasComponent = new AutoMageRoleHasComponent();
            autoRoleHasComponent.setRoleId(command.getRoleId());
            autoRoleHasComponent.setComponentId(command.getComponentId());
            autoRoleHasComponentMapper.insertSelective(autoRoleHasComponent);
        }
        AutoMageInterfaceInRoleHasFieldExample autoInterfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
        autoInterfaceInRoleHasFieldExample.createCriteria().andComponentIdEqualTo(command.getComponentId())
                .andInterfaceIdEqualTo(command.getInterfaceId()).andRoleIdEqualTo(command.getRoleId());
        List<AutoMageInterfaceInRoleHasField> autoInterfaceInRoleHasFields = autoInterfaceInRoleHasFieldMapper.selectByExample(autoInterfaceInRoleHasFieldExample);
        if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasFields)) {
            List<Long> fieldIds = new ArrayList<>();
            // When rows exist but the request has no fields, this block is skipped and the stored
            // field rows stay as they are.
            if(!CollectionUtils.isEmpty(command.getFieldList())) {
                List<Long> fieldIdList = new ArrayList<>();
                command.getFieldList().forEach(field -> {
                    fieldIdList.add(field.getId());
                });
                autoInterfaceInRoleHasFields.forEach(autoInterfaceInRoleHasField -> {
                    fieldIds.add(autoInterfaceInRoleHasField.getFieldId());
                });
                    // Example: stored field ids {1, 2}, requested {2, 3}. Id 1 is deleted, id 2
                    // gets the requested flags and leaves fieldIdList, and {3} remains to insert
                    // below.
                    fieldIds.forEach(fieldId -> {
                        if(!fieldIdList.contains(fieldId)){
                            // Only the first row matching this field id is deleted. A second
                            // stored row with the same field id would stay.
                            AutoMageInterfaceInRoleHasFieldExample interfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
                            interfaceInRoleHasFieldExample.createCriteria().andComponentIdEqualTo(command.getComponentId())
                                    .andInterfaceIdEqualTo(command.getInterfaceId()).andRoleIdEqualTo(command.getRoleId())
                                    .andFieldIdEqualTo(fieldId);
                            List<AutoMageInterfaceInRoleHasField> interfaceInRoleHasFields = autoInterfaceInRoleHasFieldMapper.selectByExample(interfaceInRoleHasFieldExample);
                            if(!CollectionUtils.isEmpty(interfaceInRoleHasFields)){
                                autoInterfaceInRoleHasFieldMapper.deleteByPrimaryKey(interfaceInRoleHasFields.get(0).getId());
                            }
                        }else {
                            AutoMageInterfaceInRoleHasFieldExample interfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
                            interfaceInRoleHasFieldExample.createCriteria().andComponentIdEqualTo(command.getComponentId())
                                    .andInterfaceIdEqualTo(command.getInterfaceId()).andRoleIdEqualTo(command.getRoleId())
                                    .andFieldIdEqualTo(fieldId);
                            List<AutoMageInterfaceInRoleHasField> interfaceInRoleHasFields = autoInterfaceInRoleHasFieldMapper.selectByExample(interfaceInRoleHasFieldExample);
                            if(!CollectionUtils.isEmpty(interfaceInRoleHasFields)){
                                // The flags are copied from every request entry whose id matches,
                                // so with duplicate request ids the last entry wins.
                                command.getFieldList().forEach(field -> {
                                    if (field.getId().equals(fieldId)){
                                        interfaceInRoleHasFields.get(0).setIsHidden(field.getIsHidden());
                                        interfaceInRoleHasFields.get(0).setIsReadonly(field.getIsReadonly());
                                        interfaceInRoleHasFields.get(0).setIsSearchable(field.getIsSearchable());
                                        autoInterfaceInRoleHasFieldMapper.updateByPrimaryKeySelective(interfaceInRoleHasFields.get(0));
                                    }
                                });
                            }
                            // Removing the handled id leaves fieldIdList holding only ids that
                            // have no stored row yet. The insert step below depends on that.
                            Iterator<Long> iterator = fieldIdList.iterator();
                            while(iterator.hasNext()){
                                Long id = iterator.next();
                                if(id.equals(fieldId)){
                                    iterator.remove();
                                }
                            }
                        }
                    });
                    if(!CollectionUtils.isEmpty(fieldIdList)){
                        command.getFieldList().forEach(field -> {
                            if (fieldIdList.contains(field.getId())) {
                                AutoMageInterfaceInRoleHasField autoInterfaceInRoleHasField = new AutoMageInterfaceInRoleHasField();
                                // Any role, component and interface ids on the new row come from
                                // command properties with the same names. Field id and flags are
                                // set explicitly below.
                                BeanUtils.copyProperties(command, autoInterfaceInRoleHasField);
                                autoInterfaceInRoleHasField.setFieldId(field.getId());
                                autoInterfaceInRoleHasField.setIsHidden(field.getIsHidden());
                                autoInterfaceInRoleHasField.setIsReadonly(field.getIsReadonly());
                                autoInterfaceInRoleHasField.setIsSearchable(field.getIsSearchable());
                                autoInterfaceInRoleHasFieldMapper.insertSelective(autoInterfaceInRoleHasField);
                            }
                        });
                    }
            }
        }else {
            // With no stored rows, every requested field is inserted. An empty or null field list
            // inserts nothing.
            if(!CollectionUtils.isEmpty(command.getFieldList())) {
                    command.getFieldList().forEach(field -> {
                        AutoMageInterfaceInRoleHasField autoInterfaceInRoleHasField = new AutoMageInterfaceInRoleHasField();
                        BeanUtils.copyProperties(command, autoInterfaceInRoleHasField);
                        autoInterfaceInRoleHasField.setFieldId(field.getId());
                        autoInterfaceInRoleHasField.setIsHidden(field.getIsHidden());
                        autoInterfaceInRoleHasField.setIsReadonly(field.getIsReadonly());
                        autoInterfaceInRoleHasField.setIsSearchable(field.getIsSearchable());
                        autoInterfaceInRoleHasFieldMapper.insertSelective(autoInterfaceInRoleHasField);
                    });
            }
        }
        // View ranges follow the same delete, keep and insert pattern as fields, with one
        // difference: an empty request list deletes every stored view range for the key.
        AutoMageInterfaceInRoleHasViewRangeExample autoInterfaceInRoleHasViewRangeExample = new AutoMageInterfaceInRoleHasViewRangeExample();
        autoInterfaceInRoleHasViewRangeExample.createCriteria().andInterfaceIdEqualTo(command.getInterfaceId())
                .andComponentIdEqualTo(command.getComponentId()).andRoleIdEqualTo(command.getRoleId());
        List<AutoMageInterfaceInRoleHasViewRange> autoInterfaceInRoleHasViewRanges = autoInterfaceInRoleHasViewRangeMapper.selectByExample(autoInterfaceInRoleHasViewRangeExample);
        if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasViewRanges)){
            List<Long> viewRangeIds = new ArrayList<>();
            autoInterfaceInRoleHasViewRanges.forEach(autoInterfaceInRoleHasViewRange -> {
                viewRangeIds.add(autoInterfaceInRoleHasViewRange.getViewRangeId());
            });
            viewRangeIds.forEach(viewRangeId -> {
                if (!CollectionUtils.isEmpty(command.getViewRangeIdList())) {
                    // Example: stored view ranges {5, 6}, requested {6, 7}. Range 5 is deleted,
                    // range 6 is kept and removed from the request list, and range 7 is inserted
                    // after the loop.
                    if (!command.getViewRangeIdList().contains(viewRangeId)) {
                        AutoMageInterfaceInRoleHasViewRangeExample interfaceInRoleHasViewRangeExample = new AutoMageInterfaceInRoleHasViewRangeExample();
                        interfaceInRoleHasViewRangeExample.createCriteria().andInterfaceIdEqualTo(command.getInterfaceId())
                                .andComponentIdEqualTo(command.getComponentId()).andRoleIdEqualTo(command.getRoleId())
                                .andViewRangeIdEqualTo(viewRangeId);
                        List<AutoMageInterfaceInRoleHasViewRange> interfaceInRoleHasViewRanges = autoInterfaceInRoleHasViewRangeMapper.selectByExample(interfaceInRoleHasViewRangeExample);
                        if(!CollectionUtils.isEmpty(interfaceInRoleHasViewRanges)){
                            autoInterfaceInRoleHasViewRangeMapper.deleteByPrimaryKey(interfaceInRoleHasViewRanges.get(0).getId());
                        }

                    }else {
                        AutoMageInterfaceInRoleHasViewRangeExample interfaceInRoleHasViewRangeExample = new AutoMageInterfaceInRoleHasViewRangeExample();
                        interfaceInRoleHasViewRangeExample.createCriteria().andInterfaceIdEqualTo(command.getInterfaceId())
                                .andComponentIdEqualTo(command.getComponentId()).andRoleIdEqualTo(command.getRoleId())
                                .andViewRangeIdEqualTo(viewRangeId);
                        List<AutoMageInterfaceInRoleHasViewRange> interfaceInRoleHasViewRanges = autoInterfaceInRoleHasViewRangeMapper.selectByExample(interfaceInRoleHasViewRangeExample);
                        if(!CollectionUtils.isEmpty(interfaceInRoleHasViewRanges)){
                            autoInterfaceInRoleHasViewRangeMapper.updateByPrimaryKeySelective(interfaceInRoleHasViewRanges.get(0));
                        }
                        // The loop removes entries from the command's own list, so the caller sees
                        // this list shrink, and a list that cannot be modified would make remove
                        // fail.
                        Iterator<Long> iterator = command.getViewRangeIdList().iterator();
                        while(iterator.hasNext()){
                            Long id = iterator.next();
                            if(id.equals(viewRangeId)){
                                iterator.remove();
                            }
                        }
                    }
                }else {
                    // The request has no view ranges, so each stored one is deleted.
                    AutoMageInterfaceInRoleHasViewRangeExample interfaceInRoleHasViewRangeExample = new AutoMageInterfaceInRoleHasViewRangeExample();
                    interfaceInRoleHasViewRangeExample.createCriteria().andInterfaceIdEqualTo(command.getInterfaceId())
                            .andComponentIdEqualTo(command.getComponentId()).andRoleIdEqualTo(command.getRoleId())
                            .andViewRangeIdEqualTo(viewRangeId);
                    List<AutoMageInterfaceInRoleHasViewRange> interfaceInRoleHasViewRanges = autoInterfaceInRoleHasViewRangeMapper.selectByExample(interfaceInRoleHasViewRangeExample);
                    if(!CollectionUtils.isEmpty(interfaceInRoleHasViewRanges)){
                        autoInterfaceInRoleHasViewRangeMapper.deleteByPrimaryKey(interfaceInRoleHasViewRanges.get(0).getId());
                    }
                }
            });
            // Only requested ids that had no stored row are still in the list at this point, so
            // each one gets a new row.
            if(!CollectionUtils.isEmpty(command.getViewRangeIdList())){
                command.getViewRangeIdList().forEach(viewRange -> {
                    AutoMageInterfaceInRoleHasViewRange autoInterfaceInRoleHasViewRange = new AutoMageInterfaceInRoleHasViewRange();
                    BeanUtils.copyProperties(command, autoInterfaceInRoleHasViewRange);
                    autoInterfaceInRoleHasViewRange.setViewRangeId(viewRange);
                    autoInterfaceInRoleHasViewRangeMapper.insertSelective(autoInterfaceInRoleHasViewRange);
                });
            }
        }else {
            // With no stored rows, every requested view range id is inserted.
            if(!CollectionUtils.isEmpty(command.getViewRangeIdList())) {
                command.getViewRangeIdList().forEach(viewRange -> {
                    AutoMageInterfaceInRoleHasViewRange autoInterfaceInRoleHasViewRange = new AutoMageInterfaceInRoleHasViewRange();
                    BeanUtils.copyProperties(command, autoInterfaceInRoleHasViewRange);
                    autoInterfaceInRoleHasViewRange.setViewRangeId(viewRange);
                    autoInterfaceInRoleHasViewRangeMapper.insertSelective(autoInterfaceInRoleHasViewRange);
                });
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteFieldAndViewRange(MageDeleteFieldAndViewRangeCommand command) {
        AutoMageRoleHasComponentExample autoRoleHasComponentExample = new AutoMageRoleHasComponentExample();
        autoRoleHasComponentExample.createCriteria().andRoleIdEqualTo(command.getRoleId())
                .andComponentIdEqualTo(command.getComponentId());
        List<AutoMageRoleHasComponent> autoRoleHasComponents = autoRoleHasComponentMapper.selectByExample(autoRoleHasComponentExample);
        if (!CollectionUtils.isEmpty(autoRoleHasComponents)) {
            autoRoleHasComponentMapper.deleteByPrimaryKey(autoRoleHasComponents.get(0).getId());
        }
        AutoMageComponentHasInterfaceExample autoComponentHasInterfaceExample = new AutoMageComponentHasInterfaceExample();
        autoComponentHasInterfaceExample.createCriteria().andComponentIdEqualTo(command.getComponentId());
        List<AutoMageComponentHasInterface> autoComponentHasInterfaces = autoComponentHasInterfaceMapper.selectByExample(autoComponentHasInterfaceExample);
        // Interfaces come from the component-interface links, so a component with no links has
        // only its grant removed.
        if (!CollectionUtils.isEmpty(autoComponentHasInterfaces)) {
            autoComponentHasInterfaces.forEach(autoComponentHasInterface -> {
                AutoMageInterfaceInRoleHasViewRangeExample autoInterfaceInRoleHasViewRangeExample = new AutoMageInterfaceInRoleHasViewRangeExample();
                autoInterfaceInRoleHasViewRangeExample.createCriteria().andComponentIdEqualTo(command.getComponentId())
                        .andRoleIdEqualTo(command.getRoleId()).andInterfaceIdEqualTo(autoComponentHasInterface.getInterfaceId());
                List<AutoMageInterfaceInRoleHasViewRange> autoInterfaceInRoleHasViewRanges = autoInterfaceInRoleHasViewRangeMapper.selectByExample(autoInterfaceInRoleHasViewRangeExample);
                if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasViewRanges)) {
                    autoInterfaceInRoleHasViewRanges.forEach(autoInterfaceInRoleHasViewRange -> {
                        autoInterfaceInRoleHasViewRangeMapper.deleteByPrimaryKey(autoInterfaceInRoleHasViewRange.getId());
                    });
                }

                AutoMageInterfaceInRoleHasFieldExample autoInterfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
                autoInterfaceInRoleHasFieldExample.createCriteria().andComponentIdEqualTo(command.getComponentId())
                        .andRoleIdEqualTo(command.getRoleId()).andInterfaceIdEqualTo(autoComponentHasInterface.getInterfaceId());
                List<AutoMageInterfaceInRoleHasField> autoInterfaceInRoleHasFields = autoInterfaceInRoleHasFieldMapper.selectByExample(autoInterfaceInRoleHasFieldExample);
                if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasFields)) {
                    autoInterfaceInRoleHasFields.forEach(autoInterfaceInRoleHasField -> {
                        autoInterfaceInRoleHasFieldMapper.deleteByPrimaryKey(autoInterfaceInRoleHasField.getId());
                    });
                }

            });
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void menuCopy(MageMenuCopyCommand command) {
        AutoMageMenuExample autoMenuCopyExample = new AutoMageMenuExample();
        autoMenuCopyExample.createCriteria().andTerminalIdEqualTo(command.getSourceTerminalId())
                .andRoleIdEqualTo(command.getSourceRoleId());
        List<AutoMageMenu> autoMenuCopies = autoMenuMapper.selectByExample(autoMenuCopyExample);
        // Maps each source menu id to its parent id. Since it is a HashMap, menus within a pass
        // are visited in no fixed order.
        Map<Long, Long> menuIds = new HashMap<>();
        if (!CollectionUtils.isEmpty(autoMenuCopies)) {
            autoMenuCopies.forEach(autoMenuCopy -> {
                menuIds.put(autoMenuCopy.getId(), autoMenuCopy.getpId());
            });
            Map<Long, Long> pIds = new HashMap<>();
            if (!menuIds.isEmpty()) {
                // First pass: only roots, those with parent 0, are copied. Their parent stays 0
                // because copyProperties carries the source value across.
                menuIds.forEach((k, v) -> {
                    if (v == 0L) {
                        AutoMageMenu autoMenu = autoMenuMapper.selectByPrimaryKey(k);
                        AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
                        autoMenuExample.createCriteria().andCodeEqualTo(autoMenu.getCode())
                                .andTerminalIdEqualTo(command.getTargetTerminalId())
                                .andRoleIdEqualTo(command.getTargetRoleId());
                        List<AutoMageMenu> autoMenus = autoMenuMapper.selectByExample(autoMenuExample);
                        if (!CollectionUtils.isEmpty(autoMenus)) {
                            // A code already present in the target aborts the whole copy. The
                            // transaction rolls back any roots inserted before it.
                            throw new MageMenuHadExitException();
                        }
                        AutoMageMenu menuCopy = new AutoMageMenu();
                        BeanUtils.copyProperties(autoMenu, menuCopy);
                        menuCopy.setRoleId(command.getTargetRoleId());
                        menuCopy.setTerminalId(command.getTargetTerminalId());
                        autoMenuMapper.insertSelective(menuCopy);
                        // pIds links each source root id to its copy's id, so the second pass can
                        // re-parent children onto the copies.
                        pIds.put(k, menuCopy.getId());
                    }
                });
                // Second pass: non-root menus are checked for code conflicts and copied under
                // their parent's copy.
                menuIds.forEach((k, v) -> {
                    if (v != 0L) {
                        AutoMageMenu autoMenu = autoMenuMapper.selectByPrimaryKey(k);
                        AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
                        autoMenuExample.createCriteria().andCodeEqualTo(autoMenu.getCode())
                                .andTerminalIdEqualTo(command.getTargetTerminalId())
                                .andRoleIdEqualTo(command.getTargetRoleId());
                        List<AutoMageMenu> autoMenus = autoMenuMapper.selectByExample(autoMenuExample);
                        if (!CollectionUtils.isEmpty(autoMenus)) {
                            throw new MageMenuHadExitException();
                        }
                        // Only menus whose parent is a copied root have an entry here. Example:
                        // root 1 with child 2 and grandchild 3. Menu 2 is copied, but menu 3 finds
                        // no pIds entry for parent 2 and is not copied, though its code was still
                        // checked.
                        if(pIds.get(v) != null){
                            AutoMageMenu menuCopy = new AutoMageMenu();
                            BeanUtils.copyProperties(autoMenu, menuCopy);
                            menuCopy.setRoleId(command.getTargetRoleId());
                            menuCopy.setTerminalId(command.getTargetTerminalId());
                            menuCopy.setpId(pIds.get(v));
                            autoMenuMapper.insertSelective(menuCopy);
                        }
                    }
                });
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void componentCopy(MageComponentCopyCommand mageComponentCopyCommand) {
        AutoMageRole autoRole = autoRoleMapper.selectByPrimaryKey(mageComponentCopyCommand.getSourceId());
        AutoMageRole role = autoRoleMapper.selectByPrimaryKey(mageComponentCopyCommand.getTargetId());
        if(autoRole == null || role == null){
            throw new MageRoleNoExitException();
        }
        // The delete runs before the copy, so copied rows never mix with the target's earlier
        // ones. The target's grants, field rows and view ranges are all removed, across every
        // component.
        AutoMageRoleHasComponentExample autoRoleHasComponentExample = new AutoMageRoleHasComponentExample();
            autoRoleHasComponentExample.createCriteria().andRoleIdEqualTo(mageComponentCopyCommand.getTargetId());
            List<AutoMageRoleHasComponent> autoRoleHasComponents = autoRoleHasComponentMapper.selectByExample(autoRoleHasComponentExample);
            if (!CollectionUtils.isEmpty(autoRoleHasComponents)) {
                autoRoleHasComponents.forEach(autoRoleHasComponent -> {
                    autoRoleHasComponentMapper.deleteByPrimaryKey(autoRoleHasComponent.getId());
                });
            }
            AutoMageInterfaceInRoleHasFieldExample autoInterfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
            autoInterfaceInRoleHasFieldExample.createCriteria().andRoleIdEqualTo(mageComponentCopyCommand.getTargetId());
            List<AutoMageInterfaceInRoleHasField> autoInterfaceInRoleHasFields = autoInterfaceInRoleHasFieldMapper.selectByExample(autoInterfaceInRoleHasFieldExample);
            if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasFields)) {
                autoInterfaceInRoleHasFields.forEach(autoInterfaceInRoleHasField -> {
                    autoInterfaceInRoleHasFieldMapper.deleteByPrimaryKey(autoInterfaceInRoleHasField.getId());
                });
            }
            AutoMageInterfaceInRoleHasViewRangeExample autoInterfaceInRoleHasViewRangeExample = new AutoMageInterfaceInRoleHasViewRangeExample();
            autoInterfaceInRoleHasViewRangeExample.createCriteria().andRoleIdEqualTo(mageComponentCopyCommand.getTargetId());
            List<AutoMageInterfaceInRoleHasViewRange> autoInterfaceInRoleHasViewRanges = autoInterfaceInRoleHasViewRangeMapper.selectByExample(autoInterfaceInRoleHasViewRangeExample);
            if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasViewRanges)) {
                autoInterfaceInRoleHasViewRanges.forEach(autoInterfaceInRoleHasViewRange -> {
                    autoInterfaceInRoleHasViewRangeMapper.deleteByPrimaryKey(autoInterfaceInRoleHasViewRange.getId());
                });
            }

            // copyRoleId carries the source role and roleId carries the target role for the three
            // insert-select statements below.
            RoleCopyCondition copyCondition = new RoleCopyCondition();
            copyCondition.setCopyRoleId(mageComponentCopyCommand.getSourceId());
            copyCondition.setRoleId(mageComponentCopyCommand.getTargetId());
            //复制组件
            mageCopyRoleDalMapper.insertComponentSelectByRoleId(copyCondition);

            mageCopyRoleDalMapper.insertFieldSelectByRoleId(copyCondition);

            mageCopyRoleDalMapper.insertViewRangeSelectByRoleId(copyCondition);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void menuSortEdit(List<MageMenuEditSortCommand> commands) {
        if (!CollectionUtils.isEmpty(commands)){
            commands.forEach(command -> {
                AutoMageMenu autoMenu = autoMenuMapper.selectByPrimaryKey(command.getId());
                // intValue narrows the sort to int. If the sort is a Long outside the int range,
                // it keeps only the low 32 bits.
                autoMenu.setSort(command.getSort().intValue());
                autoMenuMapper.updateByPrimaryKeySelective(autoMenu);
            });
        }
    }

    /**
     * 递归调用把数组转换为树型数据结构
     *
     * @param topId
     *            顶级id
     * @param mageMenuDtoList
     *            数据库获取的菜单权限数组
     * @return Tree层级结构
     */
    private List<MageMenuDTO> getTreeList(Long topId, List<MageMenuDTO> mageMenuDtoList) {
        // First the menus at this level are collected, then each one gets its children from a
        // recursive call. Each call scans the whole list, so the work grows with the number of
        // menus times the depth of the tree. Example: menus 1 (parent 0), 2 (parent 1) and 3
        // (parent 1) with topId 0 give [1], and menu 1 gets subs [2, 3].
        List<MageMenuDTO> resultList = new ArrayList<>();

        for(MageMenuDTO  mageMenuDTO : mageMenuDtoList){
            // A menu is placed at this level when its parent id equals topId or is null.
            Long parentId = mageMenuDTO.getPId();
            //根据pid判断是否用来做第一层次
            if (parentId == null || topId.equals(parentId)) {
                resultList.add(mageMenuDTO);
            }
        }

        for(MageMenuDTO  mageMenuDTO : resultList){
            mageMenuDTO.setSubs(getTreeList(mageMenuDTO.getId(), mageMenuDtoList));
        }

        // A leaf gets subs set to null, not an empty list. getSonIds checks for null before it
        // recurses.
        if (resultList.size() == 0) {
            return null;
        } else {
            return resultList;
        }
    }

    /**
     * 得到菜单所有的子菜单ID数组
     */
    private static List<Long> getSonIds(List<MageMenuDTO> mageMenuDTOS){
        // The list is built pre-order: each menu's id comes before the ids of its descendants. A
        // null or empty input gives an empty list, never null.
        List<Long> menuIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mageMenuDTOS)){
            mageMenuDTOS.forEach(mageMenuDTO -> {
                menuIds.add(mageMenuDTO.getId());
                if(mageMenuDTO.getSubs() != null){
                    menuIds.addAll(getSonIds(mageMenuDTO.getSubs()));
                }
            });
        }
        return menuIds;
    }
}
