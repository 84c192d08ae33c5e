/*
 * Manages components, each tied to one privilege module and operation pair, along with the link
 * rows that connect a component to terminals, interfaces, menus, roles, and per-role interface
 * view ranges and fields. Listing pages through components ordered by code and fills each one in
 * with its terminal ids and interface details. Adding either creates the component or merges new
 * terminal and interface links into the component that already has that pair. Editing rewrites the
 * component and brings its links in line with the command, while deletion removes the component
 * and its rows in six link tables. The three writing methods each run in one transaction, so any
 * exception undoes all of their inserts and deletes.
 */
package com.brivitra.magellan.service.impl;

import com.brivitra.magellan.dao.AutoMageComponentHasInterfaceMapper;
import com.brivitra.magellan.dao.AutoMageComponentMapper;
import com.brivitra.magellan.dao.AutoMageConstantPrivilegeModuleMapper;
import com.brivitra.magellan.dao.AutoMageConstantPrivilegeOperationMapper;
import com.brivitra.magellan.dao.AutoMageFieldMapper;
import com.brivitra.magellan.dao.AutoMageInterfaceInRoleHasFieldMapper;
import com.brivitra.magellan.dao.AutoMageInterfaceInRoleHasViewRangeMapper;
import com.brivitra.magellan.dao.AutoMageInterfaceMapper;
import com.brivitra.magellan.dao.AutoMageMenuHasComponentMapper;
import com.brivitra.magellan.dao.AutoMageMenuMapper;
import com.brivitra.magellan.dao.AutoMageRoleHasComponentMapper;
import com.brivitra.magellan.dao.AutoMageTerminalHasComponentMapper;
import com.brivitra.magellan.dao.model.AutoMageComponent;
import com.brivitra.magellan.dao.model.AutoMageComponentExample;
import com.brivitra.magellan.dao.model.AutoMageComponentHasInterface;
import com.brivitra.magellan.dao.model.AutoMageComponentHasInterfaceExample;
import com.brivitra.magellan.dao.model.AutoMageConstantPrivilegeModule;
import com.brivitra.magellan.dao.model.AutoMageConstantPrivilegeOperation;
import com.brivitra.magellan.dao.model.AutoMageInterface;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasField;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasFieldExample;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRange;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRangeExample;
import com.brivitra.magellan.dao.model.AutoMageMenu;
import com.brivitra.magellan.dao.model.AutoMageMenuExample;
import com.brivitra.magellan.dao.model.AutoMageMenuHasComponent;
import com.brivitra.magellan.dao.model.AutoMageMenuHasComponentExample;
import com.brivitra.magellan.dao.model.AutoMageRoleHasComponent;
import com.brivitra.magellan.dao.model.AutoMageRoleHasComponentExample;
import com.brivitra.magellan.dao.model.AutoMageTerminalHasComponent;
import com.brivitra.magellan.dao.model.AutoMageTerminalHasComponentExample;
import com.brivitra.magellan.service.MageComponentService;
import com.brivitra.magellan.service.command.MageComponentAddCommand;
import com.brivitra.magellan.service.command.MageComponentEditCommand;
import com.brivitra.magellan.service.command.MageComponentListCommand;
import com.brivitra.magellan.service.dto.MageComponentByRoleIdDTO;
import com.brivitra.magellan.service.dto.MageComponentDTO;
import com.brivitra.magellan.service.dto.MageInterfaceInComponentDTO;
import com.brivitra.magellan.service.dto.MageTerminalDTO;
import com.brivitra.magellan.service.exception.MageComponentHadExitException;
import com.brivitra.magellan.service.exception.MageComponentNoExitException;
import com.brivitra.microservice.common.PageResponse;
import com.triman.mybatis.generator.plugin.Page;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 组件service实现类
 */

@Service
public class MageComponentServiceImpl implements MageComponentService {

    /**
     * Component rows; list, add and edit query this first, and the role view reads every row from
     * it.
     */
    @Autowired
    private AutoMageComponentMapper autoComponentMapper;

    /**
     * Component-to-terminal link rows; every method reads or writes them, and add and edit keep at
     * most one row per terminal id for a component.
     */
    @Autowired
    private AutoMageTerminalHasComponentMapper autoTerminalHasComponentMapper;

    /**
     * Component-to-interface link rows, handled the same way as the terminal links.
     */
    @Autowired
    private AutoMageComponentHasInterfaceMapper autoComponentHasInterfaceMapper;

    /**
     * Only list reads this, to fill in the details of each linked interface.
     */
    @Autowired
    private AutoMageInterfaceMapper autoInterfaceMapper;

    /**
     * Only delete uses this, to remove per-role view range rows that carry the component id.
     */
    @Autowired
    private AutoMageInterfaceInRoleHasViewRangeMapper autoInterfaceInRoleHasViewRangeMapper;

    /**
     * Only delete uses this, to remove per-role field rows that carry the component id.
     */
    @Autowired
    private AutoMageInterfaceInRoleHasFieldMapper autoInterfaceInRoleHasFieldMapper;

    @Autowired
    private AutoMageFieldMapper autoFieldMapper;

    /**
     * add and edit read the module row here to build the component's name and code.
     */
    @Autowired
    private AutoMageConstantPrivilegeModuleMapper autoConstantPrivilegeModuleMapper;

    /**
     * add and edit read the operation row here, the counterpart to the module lookup.
     */
    @Autowired
    private AutoMageConstantPrivilegeOperationMapper autoConstantPrivilegeOperationMapper;

    /**
     * Role-to-component links; delete removes them and the role view reads them to set isUsed.
     */
    @Autowired
    private AutoMageRoleHasComponentMapper autoRoleHasComponentMapper;

    /**
     * The role view queries menus by terminal id only, to tell whether a terminal has any menu at
     * all.
     */
    @Autowired
    private AutoMageMenuMapper autoMenuMapper;

    /**
     * Menu-to-component links; only delete touches them.
     */
    @Autowired
    private AutoMageMenuHasComponentMapper autoMenuHasComponentMapper;

    /**
     * 目标组件列表
     *
     * @param command
     * @return
     */
    @Override
    public PageResponse<MageComponentDTO> list(MageComponentListCommand command) {
        // Stays empty when nothing matches, because the zero-count branch returns without using
        // it.
        List<MageComponentDTO> mageComponentDTOS = new ArrayList<>();
        AutoMageComponentExample autoComponentExample = new AutoMageComponentExample();
        autoComponentExample.setOrderByClause("code");
        Page page = new Page();
        // pageNO counts from 1, so pageNO 3 with pageSize 10 gives offset 20 and limit 10, which
        // are rows 21 to 30 in code order.
        page.setOffset((command.getPageNO() - 1) * command.getPageSize());
        page.setLimit(command.getPageSize());
        autoComponentExample.setPage(page);
        // Each filter is applied only when its id is set; with both ids null no criteria are
        // created and every component is eligible for the page.
        if (command.getModuleId() != null && command.getOperationId() == null) {
            autoComponentExample.createCriteria()
                    .andConstantPrivilegeModuleIdEqualTo(command.getModuleId());
        } else if (command.getModuleId() == null && command.getOperationId() != null) {
            autoComponentExample.createCriteria()
                    .andConstantPrivilegeOperationIdEqualTo(command.getOperationId());
        } else if (command.getModuleId() != null && command.getOperationId() != null) {
            // When both ids are given, one criteria object joins them with AND, so a component
            // must match the module and the operation.
            autoComponentExample.createCriteria().
                    andConstantPrivilegeOperationIdEqualTo(command.getOperationId())
                    .andConstantPrivilegeModuleIdEqualTo(command.getModuleId());
        }
        // The total is counted with the same example, so it reflects the filter, and the caller
        // uses it together with the page contents.
        long total = autoComponentMapper.countByExample(autoComponentExample);
        if (total == 0) {
            // A zero total skips the row query and returns a null list, not an empty one, so
            // callers must handle null.
            return new PageResponse<>(total, null);
        } else {
            // Each selected component then costs one terminal-link query, one interface-link query
            // and one lookup per linked interface, so the number of queries grows with page size
            // and link count.
            List<AutoMageComponent> autoComponents = autoComponentMapper.selectByExample(autoComponentExample);
            autoComponents.forEach(autoComponent -> {
                MageComponentDTO mageComponentDTO = new MageComponentDTO();
                BeanUtils.copyProperties(autoComponent, mageComponentDTO);
                // The DTO names these ids moduleId and operationId, which copyProperties cannot
                // match to the entity's longer property names, so they are set explicitly.
                mageComponentDTO.setModuleId(autoComponent.getConstantPrivilegeModuleId());
                mageComponentDTO.setOperationId(autoComponent.getConstantPrivilegeOperationId());
                AutoMageTerminalHasComponentExample autoTerminalHasComponentExample = new AutoMageTerminalHasComponentExample();
                autoTerminalHasComponentExample.createCriteria().andComponentIdEqualTo(autoComponent.getId());
                List<AutoMageTerminalHasComponent> autoTerminalHasComponents = autoTerminalHasComponentMapper.selectByExample(autoTerminalHasComponentExample);
                // A component with no terminal links still gets an empty list rather than null.
                List<Long> terminalIdList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(autoTerminalHasComponents)) {
                    autoTerminalHasComponents.forEach(autoTerminalHasComponent -> {
                        terminalIdList.add(autoTerminalHasComponent.getTerminalId());
                    });
                }
                mageComponentDTO.setTerminalIdList(terminalIdList);
                List<MageInterfaceInComponentDTO> interfaceIdList = new ArrayList<>();
                AutoMageComponentHasInterfaceExample autoComponentHasInterfaceExample = new AutoMageComponentHasInterfaceExample();
                autoComponentHasInterfaceExample.createCriteria().andComponentIdEqualTo(autoComponent.getId());
                List<AutoMageComponentHasInterface> autoComponentHasInterfaces = autoComponentHasInterfaceMapper.selectByExample(autoComponentHasInterfaceExample);
                if (!CollectionUtils.isEmpty(autoComponentHasInterfaces)) {
                    autoComponentHasInterfaces.forEach(autoComponentHasInterface -> {
                        MageInterfaceInComponentDTO mageInterfaceInComponentDTO = new MageInterfaceInComponentDTO();
                        // The interface is looked up by primary key for each link row. If the row
                        // is missing, an empty DTO is still added, so this list always has one
                        // entry per link row.
                        AutoMageInterface autoInterface = autoInterfaceMapper.selectByPrimaryKey(autoComponentHasInterface.getInterfaceId());
                        if (autoInterface != null) {
                            BeanUtils.copyProperties(autoInterface, mageInterfaceInComponentDTO);
                        }
                        interfaceIdList.add(mageInterfaceInComponentDTO);
                    });
                }
                mageComponentDTO.setInterfaceIdList(interfaceIdList);
                mageComponentDTOS.add(mageComponentDTO);
            });
            return new PageResponse<>(total, mageComponentDTOS);
        }
    }

    /**
     * 添加目标组件
     *
     * @param command
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(MageComponentAddCommand command) {
        // Looks for existing components with this exact module and operation pair. That match
        // decides between creating a component and merging links into one that already exists.
        AutoMageComponentExample autoComponentExample = new AutoMageComponentExample();
        autoComponentExample.createCriteria()
                .andConstantPrivilegeModuleIdEqualTo(command.getModuleId())
                .andConstantPrivilegeOperationIdEqualTo(command.getOperationId());
        List<AutoMageComponent> autoComponents = autoComponentMapper.selectByExample(autoComponentExample);
        // Gets one element for each link inserted into an existing component; it is checked at the
        // end to decide whether the call added anything.
        List<Integer> insertedLinks = new ArrayList<>();
        if (CollectionUtils.isEmpty(autoComponents)) {
            AutoMageComponent autoComponent = new AutoMageComponent();
            autoComponent.setConstantPrivilegeModuleId(command.getModuleId());
            autoComponent.setConstantPrivilegeOperationId(command.getOperationId());
            AutoMageConstantPrivilegeOperation autoConstantPrivilegeOperation = autoConstantPrivilegeOperationMapper.selectByPrimaryKey(command.getOperationId());
            AutoMageConstantPrivilegeModule autoConstantPrivilegeModule = autoConstantPrivilegeModuleMapper.selectByPrimaryKey(command.getModuleId());
            if (autoConstantPrivilegeOperation != null && autoConstantPrivilegeModule != null) {
                // The name is the module name followed directly by the operation name. The code
                // joins the two codes with a colon, so codes "user" and "add" become "user:add".
                // If either lookup finds nothing, both fields are left unset.
                autoComponent.setName(autoConstantPrivilegeModule.getName() + autoConstantPrivilegeOperation.getName());
                autoComponent.setCode(autoConstantPrivilegeModule.getCode() + ":" + autoConstantPrivilegeOperation.getCode());
            }
            autoComponent.setIsRoute(command.getIsRoute());
            // The link rows below read the new id back from this object, so the insert must fill
            // in the generated key before they run.
            autoComponentMapper.insertSelective(autoComponent);
            // Every id in the command is inserted as given, with no duplicate check, because a new
            // component has no links yet.
            command.getTerminalIdList().forEach(terminalId -> {
                AutoMageTerminalHasComponent autoTerminalHasComponent = new AutoMageTerminalHasComponent();
                autoTerminalHasComponent.setComponentId(autoComponent.getId());
                autoTerminalHasComponent.setTerminalId(terminalId);
                autoTerminalHasComponentMapper.insertSelective(autoTerminalHasComponent);
            });
            command.getInterfaceIdList().forEach(interfaceId -> {
                AutoMageComponentHasInterface autoComponentHasInterface = new AutoMageComponentHasInterface();
                autoComponentHasInterface.setComponentId(autoComponent.getId());
                autoComponentHasInterface.setInterfaceId(interfaceId);
                autoComponentHasInterfaceMapper.insertSelective(autoComponentHasInterface);
            });
        } else {
            // Only the first matching component receives the new links, even if several share the
            // pair.
            AutoMageTerminalHasComponentExample autoTerminalHasComponentExample = new AutoMageTerminalHasComponentExample();
            autoTerminalHasComponentExample.createCriteria().andComponentIdEqualTo(autoComponents.get(0).getId());
            List<AutoMageTerminalHasComponent> autoTerminalHasComponents = autoTerminalHasComponentMapper.selectByExample(autoTerminalHasComponentExample);
            // Holds the ids that are linked before the loop; it is not updated as rows are
            // inserted, so an id repeated in the command gets one insert per occurrence.
            List<Long> terminals = new ArrayList<>();
            autoTerminalHasComponents.forEach(autoTerminalHasComponent -> {
                terminals.add(autoTerminalHasComponent.getTerminalId());
            });
            // Only terminal ids that are not yet linked are inserted. For example, existing links
            // [1, 2] and command [2, 3] insert 3 only.
            command.getTerminalIdList().forEach(terminalId -> {
                if (!terminals.contains(terminalId)) {
                    AutoMageTerminalHasComponent autoTerminalHasComponent = new AutoMageTerminalHasComponent();
                    autoTerminalHasComponent.setComponentId(autoComponents.get(0).getId());
                    autoTerminalHasComponent.setTerminalId(terminalId);
                    autoTerminalHasComponentMapper.insertSelective(autoTerminalHasComponent);
                    insertedLinks.add(1);
                }
            });
            AutoMageComponentHasInterfaceExample autoComponentHasInterfaceExample = new AutoMageComponentHasInterfaceExample();
            autoComponentHasInterfaceExample.createCriteria().andComponentIdEqualTo(autoComponents.get(0).getId());
            List<AutoMageComponentHasInterface> autoComponentHasInterfaces = autoComponentHasInterfaceMapper.selectByExample(autoComponentHasInterfaceExample);
            List<Long> interfaces = new ArrayList<>();
            autoComponentHasInterfaces.forEach(autoComponentHasInterface -> {
                interfaces.add(autoComponentHasInterface.getInterfaceId());
            });
            // The same merge is applied to interfaces, and each insert is recorded in
            // insertedLinks too.
            command.getInterfaceIdList().forEach(interfaceId -> {
                if (!interfaces.contains(interfaceId)) {
                    AutoMageComponentHasInterface autoComponentHasInterface = new AutoMageComponentHasInterface();
                    autoComponentHasInterface.setComponentId(autoComponents.get(0).getId());
                    autoComponentHasInterface.setInterfaceId(interfaceId);
                    autoComponentHasInterfaceMapper.insertSelective(autoComponentHasInterface);
                    insertedLinks.add(1);
                }
            });
        }
        // Throws only when the component already existed and neither loop inserted a link, meaning
        // the request repeats what is stored. A newly created component never triggers this.
        if (!CollectionUtils.isEmpty(autoComponents) && !insertedLinks.contains(1)) {
            throw new MageComponentHadExitException();
        }
    }

    /**
     * 编辑目标组件
     *
     * @param command
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void edit(MageComponentEditCommand command) {
        // A missing id throws before anything is written. Otherwise the loaded row keeps its
        // current values in every field that is not overwritten below.
        AutoMageComponent autoComponent = autoComponentMapper.selectByPrimaryKey(command.getId());
        if (autoComponent == null) {
            throw new MageComponentNoExitException();
        } else {
            // updateByPrimaryKeySelective writes only non-null fields, so a null module or
            // operation id in the command leaves that column unchanged.
            autoComponent.setConstantPrivilegeOperationId(command.getOperationId());
            autoComponent.setConstantPrivilegeModuleId(command.getModuleId());
            AutoMageConstantPrivilegeOperation autoConstantPrivilegeOperation = autoConstantPrivilegeOperationMapper.selectByPrimaryKey(command.getOperationId());
            AutoMageConstantPrivilegeModule autoConstantPrivilegeModule = autoConstantPrivilegeModuleMapper.selectByPrimaryKey(command.getModuleId());
            // Name and code are rebuilt as in add. If either lookup fails, the values just loaded
            // are kept, so the row keeps its old name and code.
            if (autoConstantPrivilegeOperation != null && autoConstantPrivilegeModule != null) {
                autoComponent.setName(autoConstantPrivilegeModule.getName() + autoConstantPrivilegeOperation.getName());
                autoComponent.setCode(autoConstantPrivilegeModule.getCode() + ":" + autoConstantPrivilegeOperation.getCode());
            }
            autoComponent.setIsRoute(command.getIsRoute());
            autoComponentMapper.updateByPrimaryKeySelective(autoComponent);
            AutoMageTerminalHasComponentExample autoTerminalHasComponentExample = new AutoMageTerminalHasComponentExample();
            autoTerminalHasComponentExample.createCriteria().andComponentIdEqualTo(command.getId());
            // The terminal links are synchronised in three steps. Links whose terminal is absent
            // from the command are deleted, matched ids are removed from the command's list, and
            // whatever remains in the list is inserted.
            List<AutoMageTerminalHasComponent> autoTerminalHasComponents = autoTerminalHasComponentMapper.selectByExample(autoTerminalHasComponentExample);
            List<Long> terminalIds = new ArrayList<>();
            if (!CollectionUtils.isEmpty(autoTerminalHasComponents)) {
                autoTerminalHasComponents.forEach(autoTerminalHasComponent -> {
                    terminalIds.add(autoTerminalHasComponent.getTerminalId());
                });
                terminalIds.forEach(terminalId -> {
                    // For example, existing [1, 2] and command [2, 3] delete the link to 1, keep 2
                    // and shrink the list to [3], and the later loop then inserts 3.
                    if (!command.getTerminalIdList().contains(terminalId)) {
                        AutoMageTerminalHasComponentExample terminalHasComponentExample = new AutoMageTerminalHasComponentExample();
                        terminalHasComponentExample.createCriteria().andComponentIdEqualTo(command.getId()).andTerminalIdEqualTo(terminalId);
                        List<AutoMageTerminalHasComponent> terminalHasComponents = autoTerminalHasComponentMapper.selectByExample(terminalHasComponentExample);
                        // Assumes the query finds a row, which holds because terminalId came from
                        // this component's own link rows.
                        autoTerminalHasComponentMapper.deleteByPrimaryKey(terminalHasComponents.get(0).getId());
                    } else {
                        AutoMageTerminalHasComponentExample terminalHasComponentExample = new AutoMageTerminalHasComponentExample();
                        terminalHasComponentExample.createCriteria().andComponentIdEqualTo(command.getId()).andTerminalIdEqualTo(terminalId);
                        List<AutoMageTerminalHasComponent> terminalHasComponents = autoTerminalHasComponentMapper.selectByExample(terminalHasComponentExample);
                        // The link row is written back exactly as it was read, so the kept link is
                        // left unchanged.
                        autoTerminalHasComponentMapper.updateByPrimaryKeySelective(terminalHasComponents.get(0));
                        // Removes every occurrence of this id from the command's own list, so the
                        // list must allow removal. After edit returns, the caller's list holds
                        // only the ids that were newly linked.
                        Iterator<Long> it = command.getTerminalIdList().iterator();
                        while (it.hasNext()) {
                            Long id = it.next();
                            if (id.equals(terminalId)) {
                                it.remove();
                            }
                        }
                    }
                });
                // At this point the list holds only ids with no existing link, so each one gets a
                // fresh row.
                if (!CollectionUtils.isEmpty(command.getTerminalIdList())) {
                    command.getTerminalIdList().forEach(terminalId -> {
                        AutoMageTerminalHasComponent autoTerminalHasComponent = new AutoMageTerminalHasComponent();
                        autoTerminalHasComponent.setComponentId(command.getId());
                        autoTerminalHasComponent.setTerminalId(terminalId);
                        autoTerminalHasComponentMapper.insertSelective(autoTerminalHasComponent);
                    });
                }
            } else {
                // With no existing links, every id in the command is inserted and the command's
                // list is left unchanged.
                command.getTerminalIdList().forEach(terminalId -> {
                    AutoMageTerminalHasComponent autoTerminalHasComponent = new AutoMageTerminalHasComponent();
                    autoTerminalHasComponent.setComponentId(command.getId());
                    autoTerminalHasComponent.setTerminalId(terminalId);
                    autoTerminalHasComponentMapper.insertSelective(autoTerminalHasComponent);
                });
            }
            AutoMageComponentHasInterfaceExample autoComponentHasInterfaceExample = new AutoMageComponentHasInterfaceExample();
            autoComponentHasInterfaceExample.createCriteria().andComponentIdEqualTo(command.getId());
            // The interface links are synchronised the same way. Links not in the command are
            // deleted, kept ids are removed from the command's interface list, and the rest are
            // inserted.
            List<AutoMageComponentHasInterface> autoComponentHasInterfaces = autoComponentHasInterfaceMapper.selectByExample(autoComponentHasInterfaceExample);
            List<Long> interfaceIds = new ArrayList<>();
            if (!CollectionUtils.isEmpty(autoComponentHasInterfaces)) {
                autoComponentHasInterfaces.forEach(autoComponentHasInterface -> {
                    interfaceIds.add(autoComponentHasInterface.getInterfaceId());
                });
                interfaceIds.forEach(interfaceId -> {
                    if (!command.getInterfaceIdList().contains(interfaceId)) {
                        AutoMageComponentHasInterfaceExample componentHasInterfaceExample = new AutoMageComponentHasInterfaceExample();
                        componentHasInterfaceExample.createCriteria().andComponentIdEqualTo(command.getId()).andInterfaceIdEqualTo(interfaceId);
                        List<AutoMageComponentHasInterface> componentHasInterfaces = autoComponentHasInterfaceMapper.selectByExample(componentHasInterfaceExample);
                        autoComponentHasInterfaceMapper.deleteByPrimaryKey(componentHasInterfaces.get(0).getId());
                    } else {
                        AutoMageComponentHasInterfaceExample componentHasInterfaceExample = new AutoMageComponentHasInterfaceExample();
                        componentHasInterfaceExample.createCriteria().andComponentIdEqualTo(command.getId()).andInterfaceIdEqualTo(interfaceId);
                        List<AutoMageComponentHasInterface> componentHasInterfaces = autoComponentHasInterfaceMapper.selectByExample(componentHasInterfaceExample);
                        // The interface link is written back as read, the same as for terminals.
                        autoComponentHasInterfaceMapper.updateByPrimaryKeySelective(componentHasInterfaces.get(0));
                        // This also shortens the caller's interface list, so it must support
                        // removal.
                        Iterator<Long> it = command.getInterfaceIdList().iterator();
                        while (it.hasNext()) {
                            Long id = it.next();
                            if (id.equals(interfaceId)) {
                                it.remove();
                            }
                        }
                    }
                });
                // The remaining ids are interfaces not linked before this call.
                if (!CollectionUtils.isEmpty(command.getInterfaceIdList())) {
                    command.getInterfaceIdList().forEach(interfaceId -> {
                        AutoMageComponentHasInterface autoComponentHasInterface = new AutoMageComponentHasInterface();
                        autoComponentHasInterface.setComponentId(command.getId());
                        autoComponentHasInterface.setInterfaceId(interfaceId);
                        autoComponentHasInterfaceMapper.insertSelective(autoComponentHasInterface);
                    });
                }
            } else {
                // With no prior interface links, all requested interfaces are linked.
                command.getInterfaceIdList().forEach(interfaceId -> {
                    AutoMageComponentHasInterface autoComponentHasInterface = new AutoMageComponentHasInterface();
                    autoComponentHasInterface.setComponentId(command.getId());
                    autoComponentHasInterface.setInterfaceId(interfaceId);
                    autoComponentHasInterfaceMapper.insertSelective(autoComponentHasInterface);
                });
            }
        }
    }

    /**
     * 删除目标组件
     *
     * @param id
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(Long id) {
        // The component row is deleted first. Each link table below is then searched by component
        // id alone, so its rows are found whether or not the component row existed. An unknown id
        // deletes nothing and raises no error.
        autoComponentMapper.deleteByPrimaryKey(id);
        // Each of the six link tables is handled the same way: select the rows for this component,
        // then delete them one at a time by primary key. A failure anywhere rolls back every
        // earlier delete in this call.
        AutoMageMenuHasComponentExample autoMenuHasComponentExample = new AutoMageMenuHasComponentExample();
        autoMenuHasComponentExample.createCriteria().andComponentIdEqualTo(id);
        List<AutoMageMenuHasComponent> autoMenuHasComponents = autoMenuHasComponentMapper.selectByExample(autoMenuHasComponentExample);
        if (!CollectionUtils.isEmpty(autoMenuHasComponents)) {
            autoMenuHasComponents.forEach(autoMenuHasComponent -> {
                autoMenuHasComponentMapper.deleteByPrimaryKey(autoMenuHasComponent.getId());
            });
        }
        AutoMageComponentHasInterfaceExample autoComponentHasInterfaceExample = new AutoMageComponentHasInterfaceExample();
        autoComponentHasInterfaceExample.createCriteria().andComponentIdEqualTo(id);
        List<AutoMageComponentHasInterface> autoComponentHasInterfaces = autoComponentHasInterfaceMapper.selectByExample(autoComponentHasInterfaceExample);
        if (!CollectionUtils.isEmpty(autoComponentHasInterfaces)) {
            autoComponentHasInterfaces.forEach(autoComponentHasInterface -> {
                autoComponentHasInterfaceMapper.deleteByPrimaryKey(autoComponentHasInterface.getId());
            });
        }
        AutoMageRoleHasComponentExample autoRoleHasComponentExample = new AutoMageRoleHasComponentExample();
        autoRoleHasComponentExample.createCriteria().andComponentIdEqualTo(id);
        List<AutoMageRoleHasComponent> autoRoleHasComponents = autoRoleHasComponentMapper.selectByExample(autoRoleHasComponentExample);
        if (!CollectionUtils.isEmpty(autoRoleHasComponents)) {
            autoRoleHasComponents.forEach(autoRoleHasComponent -> {
                autoRoleHasComponentMapper.deleteByPrimaryKey(autoRoleHasComponent.getId());
            });
        }
        // View range and field rows also carry the component id, so all of a component's per-role
        // data goes with it.
        AutoMageInterfaceInRoleHasViewRangeExample autoInterfaceInRoleHasViewRangeExample = new AutoMageInterfaceInRoleHasViewRangeExample();
        autoInterfaceInRoleHasViewRangeExample.createCriteria().andComponentIdEqualTo(id);
        List<AutoMageInterfaceInRoleHasViewRange> autoInterfaceInRoleHasViewRanges = autoInterfaceInRoleHasViewRangeMapper.selectByExample(autoInterfaceInRoleHasViewRangeExample);
        if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasViewRanges)) {
            autoInterfaceInRoleHasViewRanges.forEach(autoInterfaceInRoleHasViewRange -> {
                autoInterfaceInRoleHasViewRangeMapper.deleteByPrimaryKey(autoInterfaceInRoleHasViewRange.getId());
            });
        }
        AutoMageInterfaceInRoleHasFieldExample autoInterfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
        autoInterfaceInRoleHasFieldExample.createCriteria().andComponentIdEqualTo(id);
        List<AutoMageInterfaceInRoleHasField> autoInterfaceInRoleHasFields = autoInterfaceInRoleHasFieldMapper.selectByExample(autoInterfaceInRoleHasFieldExample);
        if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasFields)) {
            autoInterfaceInRoleHasFields.forEach(autoInterfaceInRoleHasField -> {
                autoInterfaceInRoleHasFieldMapper.deleteByPrimaryKey(autoInterfaceInRoleHasField.getId());
            });
        }
        AutoMageTerminalHasComponentExample autoTerminalHasComponentExample = new AutoMageTerminalHasComponentExample();
        autoTerminalHasComponentExample.createCriteria().andComponentIdEqualTo(id);
        List<AutoMageTerminalHasComponent> autoTerminalHasComponents = autoTerminalHasComponentMapper.selectByExample(autoTerminalHasComponentExample);
        if (!CollectionUtils.isEmpty(autoTerminalHasComponents)) {
            autoTerminalHasComponents.forEach(autoTerminalHasComponent -> {
                autoTerminalHasComponentMapper.deleteByPrimaryKey(autoTerminalHasComponent.getId());
            });
        }
    }

    /**
     * 全部组件，标记角色是否拥有该组件、各终端是否已有菜单
     *
     * @param roleId
     * @return
     */
    @Override
    public List<MageComponentByRoleIdDTO> componentByRoleIdList(Long roleId) {
        // Collects the component ids the role holds, so that each component in the full list can
        // be flagged.
        AutoMageRoleHasComponentExample autoRoleHasComponentExample = new AutoMageRoleHasComponentExample();
        autoRoleHasComponentExample.createCriteria().andRoleIdEqualTo(roleId);
        List<AutoMageRoleHasComponent> autoRoleHasComponents = autoRoleHasComponentMapper.selectByExample(autoRoleHasComponentExample);
        List<MageComponentByRoleIdDTO> mageComponentByRoleIdDTOS = new ArrayList<>();
        List<Long> componentIds = new ArrayList<>();
        List<Long> componentIdList = new ArrayList<>();
        AutoMageComponentExample autoComponentExample = new AutoMageComponentExample();
        autoComponentExample.setOrderByClause("code");
        // Every component is read in code order, and that order carries through to the result.
        List<AutoMageComponent> autoComponents = autoComponentMapper.selectByExample(autoComponentExample);
        if (!CollectionUtils.isEmpty(autoRoleHasComponents)) {
            autoRoleHasComponents.forEach(autoRoleHasComponent -> {
                componentIds.add(autoRoleHasComponent.getComponentId());
            });
        }
        if (!CollectionUtils.isEmpty(autoComponents)) {
            autoComponents.forEach(component -> {
                componentIdList.add(component.getId());
            });
        }
        // Each component is read again by primary key before copying, which adds one query per
        // component on top of the full read above.
        componentIdList.forEach(componentId -> {
            MageComponentByRoleIdDTO mageComponentByRoleIdDTO = new MageComponentByRoleIdDTO();
            AutoMageComponent autoComponent = autoComponentMapper.selectByPrimaryKey(componentId);
            BeanUtils.copyProperties(autoComponent, mageComponentByRoleIdDTO);
            List<MageTerminalDTO> terminalList = new ArrayList<>();
            // isUsed is 1 when the role holds the component and 0 otherwise. For example, role
            // links {5} with components [5, 7] give 1 for 5 and 0 for 7.
            if (componentIds.contains(componentId)) {
                mageComponentByRoleIdDTO.setIsUsed((byte) 1);
            } else {
                mageComponentByRoleIdDTO.setIsUsed((byte) 0);
            }
            AutoMageTerminalHasComponentExample autoTerminalHasComponentExample = new AutoMageTerminalHasComponentExample();
            autoTerminalHasComponentExample.createCriteria().andComponentIdEqualTo(componentId);
            List<AutoMageTerminalHasComponent> autoTerminalHasComponents = autoTerminalHasComponentMapper.selectByExample(autoTerminalHasComponentExample);
            if (!CollectionUtils.isEmpty(autoTerminalHasComponents)) {
                autoTerminalHasComponents.forEach(autoTerminalHasComponent -> {
                    MageTerminalDTO mageTerminalDTO = new MageTerminalDTO();
                    mageTerminalDTO.setId(autoTerminalHasComponent.getTerminalId());
                    AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
                    // The menu query filters by terminal only, so a terminal is flagged 1 if it
                    // has any menu at all, whether or not that menu holds this component.
                    autoMenuExample.createCriteria().andTerminalIdEqualTo(autoTerminalHasComponent.getTerminalId());
                    List<AutoMageMenu> autoMenus = autoMenuMapper.selectByExample(autoMenuExample);
                    if (!CollectionUtils.isEmpty(autoMenus)) {
                        mageTerminalDTO.setIsUsed((byte) 1);
                    } else {
                        mageTerminalDTO.setIsUsed((byte) 0);
                    }
                    terminalList.add(mageTerminalDTO);
                });
            }
            mageComponentByRoleIdDTO.setTerminalList(terminalList);
            mageComponentByRoleIdDTOS.add(mageComponentByRoleIdDTO);
        });
        // With no components at all, null is returned instead of an empty list, so callers must
        // check for null.
        if (CollectionUtils.isEmpty(mageComponentByRoleIdDTOS)) {
            return null;
        } else {
            return mageComponentByRoleIdDTOS;
        }
    }
}
