/*
 * Maintains interface records and the permission fields attached to them. Each field is a
 * privilege module and term pair whose name and code are built from those two lookup rows. Add and
 * edit keep url unique, save the interface, then derive field rows; edit reconciles stored pairs
 * with the requested list, deleting dropped pairs with their per-role settings and inserting only
 * new ones. Delete removes by hand, in one transaction, the component links, role view ranges,
 * per-role field settings and fields. Two read paths return paged interfaces with their fields,
 * and one role's per-component view with field flags and view range ids.
 */
package com.brivitra.magellan.service.impl;

import com.brivitra.magellan.constant.MageIsSystemEnum;
import com.brivitra.magellan.dao.AutoMageComponentHasInterfaceMapper;
import com.brivitra.magellan.dao.AutoMageConstantPrivilegeModuleMapper;
import com.brivitra.magellan.dao.AutoMageConstantPrivilegeTermMapper;
import com.brivitra.magellan.dao.AutoMageFieldMapper;
import com.brivitra.magellan.dao.AutoMageInterfaceInRoleHasFieldMapper;
import com.brivitra.magellan.dao.AutoMageInterfaceInRoleHasViewRangeMapper;
import com.brivitra.magellan.dao.AutoMageInterfaceMapper;
import com.brivitra.magellan.dao.AutoMageRoleHasComponentMapper;
import com.brivitra.magellan.dao.model.AutoMageComponentHasInterface;
import com.brivitra.magellan.dao.model.AutoMageComponentHasInterfaceExample;
import com.brivitra.magellan.dao.model.AutoMageConstantPrivilegeModule;
import com.brivitra.magellan.dao.model.AutoMageConstantPrivilegeTerm;
import com.brivitra.magellan.dao.model.AutoMageField;
import com.brivitra.magellan.dao.model.AutoMageFieldExample;
import com.brivitra.magellan.dao.model.AutoMageInterface;
import com.brivitra.magellan.dao.model.AutoMageInterfaceExample;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasField;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasFieldExample;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRange;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRangeExample;
import com.brivitra.magellan.service.MageInterfaceService;
import com.brivitra.magellan.service.command.MageFieldCommand;
import com.brivitra.magellan.service.command.MageInterfaceAddCommand;
import com.brivitra.magellan.service.command.MageInterfaceEditCommand;
import com.brivitra.magellan.service.command.MageInterfaceListCommand;
import com.brivitra.magellan.service.dto.MageFieldDTO;
import com.brivitra.magellan.service.dto.MageFieldInComponentDTO;
import com.brivitra.magellan.service.dto.MageInterfaceDTO;
import com.brivitra.magellan.service.dto.MageInterfaceInComponentDTO;
import com.brivitra.magellan.service.exception.MageInterfaceHadExitException;
import com.brivitra.magellan.service.exception.MageInterfaceNoExitException;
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
 * Description: 接口配置接口实现
 */
@Service
public class MageInterfaceServiceImpl implements MageInterfaceService {

    /**
     * Interface rows; add and edit keep each url unique across them.
     */
    @Autowired
    private AutoMageInterfaceMapper autoInterfaceMapper;

    /**
     * Field rows, each tying one interface to one privilege module and term pair.
     */
    @Autowired
    private AutoMageFieldMapper autoFieldMapper;

    /**
     * Module and term lookups supply the name and code of every generated field.
     */
    @Autowired
    private AutoMageConstantPrivilegeModuleMapper autoConstantPrivilegeModuleMapper;

    @Autowired
    private AutoMageConstantPrivilegeTermMapper autoConstantPrivilegeTermMapper;

    /**
     * Per-role field settings holding hidden, readonly and searchable flags; rows are matched by
     * field id and also carry interface, role and component ids.
     */
    @Autowired
    private AutoMageInterfaceInRoleHasFieldMapper autoInterfaceInRoleHasFieldMapper;

    /**
     * Role view-range rows, matched by role, component and interface, each carrying one view range
     * id.
     */
    @Autowired
    private AutoMageInterfaceInRoleHasViewRangeMapper autoInterfaceInRoleHasViewRangeMapper;

    /**
     * Component-to-interface links; listInterface walks them for one component and delete removes
     * those of the deleted interface.
     */
    @Autowired
    private AutoMageComponentHasInterfaceMapper autoComponentHasInterfaceMapper;

    @Autowired
    private AutoMageRoleHasComponentMapper autoRoleHasComponentMapper;

    /**
     * Pages interfaces ordered by url, optionally filtered by substring on name, url or both, and
     * attaches each interface's fields. The fields cost one extra select per interface on the
     * page.
     */
    @Override
    public PageResponse<MageInterfaceDTO> list(MageInterfaceListCommand command) {
        AutoMageInterfaceExample autoInterfaceExample = new AutoMageInterfaceExample();
        autoInterfaceExample.setOrderByClause("url");
        Page page = new Page();
        // Page numbers start at 1: pageNO 3 with pageSize 20 gives offset 40 and limit 20, while
        // pageNO 0 would give a negative offset.
        page.setOffset((command.getPageNO() - 1) * command.getPageSize());
        page.setLimit(command.getPageSize());
        autoInterfaceExample.setPage(page);

        // One criteria is created per branch, so when both values are given they are ANDed; with
        // neither, no filter is added. Each value is wrapped in % for a contains match, so a name
        // of "user" matches "sysuser_list".
        if (command.getName()!=null &&command.getUrl()==null){
            autoInterfaceExample.createCriteria().andNameLike('%'+command.getName()+'%');
        }else if (command.getName()==null &&command.getUrl()!=null){
            autoInterfaceExample.createCriteria().andUrlLike('%'+command.getUrl()+'%');
        }else if (command.getName()!=null&&command.getUrl()!=null){
            autoInterfaceExample.createCriteria().andUrlLike('%'+command.getUrl()+'%').andNameLike('%'+command.getName()+'%');
        }
        long total = autoInterfaceMapper.countByExample(autoInterfaceExample);
        // A count of zero returns the zero total with a null list and skips the select, so callers
        // must handle a null list.
        if (total == 0) {
            return  new PageResponse<>(total, null);
        }
        List<AutoMageInterface> autoInterfaces = autoInterfaceMapper.selectByExample(autoInterfaceExample);

        // The interface DTOs come back without fields; the loop below fills each one's field list,
        // empty when the interface has none.
        List<MageInterfaceDTO> mageInterfaceDTOS = toInterfaceDtos(autoInterfaces);
        mageInterfaceDTOS.forEach(mageInterfaceDTO -> {
            AutoMageFieldExample autoFieldExample = new AutoMageFieldExample();
            autoFieldExample.createCriteria().
                    andInterfaceIdEqualTo(mageInterfaceDTO.getId());
            List<AutoMageField> autoFields = autoFieldMapper.selectByExample(autoFieldExample);
            List<MageFieldDTO> mageFieldDTOS = new ArrayList<>();
            if(!CollectionUtils.isEmpty(autoFields)){
                autoFields.forEach(autoField -> {
                    MageFieldDTO mageFieldDTO = new MageFieldDTO();
                    BeanUtils.copyProperties(autoField, mageFieldDTO);
                    // Field rows store constantPrivilegeModuleId and constantPrivilegeTermId while
                    // the DTO exposes moduleId and termId, so these two are set by hand after the
                    // copy.
                    mageFieldDTO.setModuleId(autoField.getConstantPrivilegeModuleId());
                    mageFieldDTO.setTermId(autoField.getConstantPrivilegeTermId());
                    mageFieldDTOS.add(mageFieldDTO);
                });
            }
            mageInterfaceDTO.setMageFieldDTOS(mageFieldDTOS);
        });

        return  new PageResponse<>(total, mageInterfaceDTOS);
    }

    /**
     * Creates an interface and one system field per requested module and term pair. Everything
     * runs in one transaction, so any exception, including one from a missing module or term row,
     * also undoes the interface insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(MageInterfaceAddCommand command) {
        //url字段规定不重复
        AutoMageInterfaceExample autoInterfaceUrlExample = new AutoMageInterfaceExample();
        // Any interface with the same url rejects the add.
        autoInterfaceUrlExample.createCriteria().andUrlEqualTo(command.getUrl());
        long total = autoInterfaceMapper.countByExample(autoInterfaceUrlExample);
        if (total > 0) {
            throw new MageInterfaceHadExitException();
        }

        AutoMageInterface autoInterface = new AutoMageInterface();
        // Command properties whose names match the entity's are copied; fields are written as
        // separate rows below.
        BeanUtils.copyProperties(command, autoInterface);
        // The field rows below read autoInterface.getId(), so this insert must write the generated
        // key back into the object.
        autoInterfaceMapper.insertSelective(autoInterface);

        //生成关联的新字段
        if (!CollectionUtils.isEmpty(command.getFieldList())){
            command.getFieldList().forEach(mageFieldCommand -> {
                AutoMageField autoField = new AutoMageField();
                autoField.setConstantPrivilegeModuleId(mageFieldCommand.getModuleId());
                autoField.setConstantPrivilegeTermId(mageFieldCommand.getTermId());
                autoField.setInterfaceId(autoInterface.getId());
                //模块和术语实体
                AutoMageConstantPrivilegeModule autoConstantPrivilegeModule = autoConstantPrivilegeModuleMapper.
                        selectByPrimaryKey(mageFieldCommand.getModuleId());
                AutoMageConstantPrivilegeTerm autoConstantPrivilegeTerm = autoConstantPrivilegeTermMapper.
                        selectByPrimaryKey(mageFieldCommand.getTermId());
                // The name is the module name followed directly by the term name, with no
                // separator. A module or term id with no row makes this line throw.
                autoField.setName(autoConstantPrivilegeModule.getName()+autoConstantPrivilegeTerm.getName());
                // Example: module code "order-item" and term code "view" give "order_item_view";
                // hyphens are replaced only in the module code.
                autoField.setCode(autoConstantPrivilegeModule.getCode().replace("-","_")+"_"+autoConstantPrivilegeTerm.getCode());
                // Fields generated from module and term pairs are flagged as system fields.
                autoField.setIsSystem(MageIsSystemEnum.YES.value);
                autoFieldMapper.insertSelective(autoField);
            });
        }
    }

    /**
     * Updates an interface and reconciles its fields with the requested module and term pairs:
     * stored pairs missing from the request are deleted with their per-role settings, pairs
     * already stored keep their rows, and the rest are inserted. The request's field list is
     * changed in place along the way, so it must be modifiable.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void edit(MageInterfaceEditCommand command) {

        AutoMageInterface autoInterface = autoInterfaceMapper.
                selectByPrimaryKey(command.getId());
        // An unknown id fails before any write is made.
        if (autoInterface == null) {
            throw new MageInterfaceNoExitException();
        }
        AutoMageInterfaceExample autoInterfaceUrlExample = new AutoMageInterfaceExample();
        // The url check excludes the interface itself, so saving with an unchanged url passes.
        autoInterfaceUrlExample.createCriteria().andUrlEqualTo(command.getUrl()).andIdNotEqualTo(command.getId());
        if (autoInterfaceMapper.countByExample(autoInterfaceUrlExample) > 0) {
            throw new MageInterfaceHadExitException();
        }
        // Command properties overwrite the loaded entity's, nulls included; the selective update
        // then writes only non-null values, so a property left null in the command keeps its
        // stored value.
        BeanUtils.copyProperties(command, autoInterface);
        autoInterfaceMapper.updateByPrimaryKeySelective(autoInterface);

        AutoMageFieldExample autoFieldExample = new AutoMageFieldExample();
        autoFieldExample.createCriteria().
                andInterfaceIdEqualTo(command.getId());
        // The stored field rows decide which of three branches runs: reconcile, delete all, or
        // insert all.
        List<AutoMageField> autoFields = autoFieldMapper.selectByExample(autoFieldExample);
        // Stored rows are turned into module and term commands so they can be compared against the
        // request using MageFieldCommand equality.
        List<MageFieldCommand> mageFieldCommands = new ArrayList<>();
        if(!CollectionUtils.isEmpty(autoFields)){
            // Example: stored pairs (1,1) and (1,2), requested (1,2) and (2,3). (1,1) is deleted
            // with its role settings, (1,2) keeps its row and is struck from the request, and
            // (2,3), the only entry left, is inserted.
            if (!CollectionUtils.isEmpty(command.getFieldList())){
                autoFields.forEach(autoField -> {
                    MageFieldCommand mageFieldCommand = new MageFieldCommand();
                    mageFieldCommand.setModuleId(autoField.getConstantPrivilegeModuleId());
                    mageFieldCommand.setTermId(autoField.getConstantPrivilegeTermId());
                    mageFieldCommands.add(mageFieldCommand);
                });
                //不存在的字段删除，存在的字段保留
                mageFieldCommands.forEach(mageFieldCommand -> {
                    // contains matches a stored pair against the request through
                    // MageFieldCommand.equals.
                    if (!command.getFieldList().contains(mageFieldCommand)){
                        AutoMageFieldExample fieldExample = new AutoMageFieldExample();
                        fieldExample.createCriteria().andConstantPrivilegeModuleIdEqualTo(mageFieldCommand.getModuleId())
                                .andConstantPrivilegeTermIdEqualTo(mageFieldCommand.getTermId())
                                .andInterfaceIdEqualTo(command.getId());
                        List<AutoMageField> fields = autoFieldMapper.selectByExample(fieldExample);
                        if (!CollectionUtils.isEmpty(fields)){
                            // Only the first row for the module and term pair is deleted, with its
                            // per-role settings. Any duplicates for the same pair stay.
                            autoFieldMapper.deleteByPrimaryKey(fields.get(0).getId());
                            // Role settings are found by field id alone, so they go whatever role
                            // or component they belong to.
                            AutoMageInterfaceInRoleHasFieldExample interfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
                            interfaceInRoleHasFieldExample.createCriteria().andFieldIdEqualTo(fields.get(0).getId());
                            autoInterfaceInRoleHasFieldMapper.selectByExample(interfaceInRoleHasFieldExample)
                                    .forEach(autoInterfaceInRoleHasField -> autoInterfaceInRoleHasFieldMapper.deleteByPrimaryKey(autoInterfaceInRoleHasField.getId()));
                        }
                    }else {
                        // A pair that is still requested keeps its existing row and id, so its
                        // per-role settings survive the edit.
                        AutoMageFieldExample fieldExample = new AutoMageFieldExample();
                        fieldExample.createCriteria().andConstantPrivilegeModuleIdEqualTo(mageFieldCommand.getModuleId())
                                .andConstantPrivilegeTermIdEqualTo(mageFieldCommand.getTermId())
                                .andInterfaceIdEqualTo(command.getId());
                        List<AutoMageField> fields = autoFieldMapper.selectByExample(fieldExample);
                        if (!CollectionUtils.isEmpty(fields)){
                            autoFieldMapper.updateByPrimaryKeySelective(fields.get(0));
                        }
                        // Every request entry equal to this pair is removed, duplicates included,
                        // so after this loop the request holds only pairs with no stored row.
                        // Iterator.remove throws on a fixed-size or unmodifiable list.
                        Iterator<MageFieldCommand> fieldCommandIterator = command.getFieldList().iterator();
                        while (fieldCommandIterator.hasNext()) {
                            MageFieldCommand field = fieldCommandIterator.next();
                            if (field.equals(mageFieldCommand)) {
                                fieldCommandIterator.remove();
                            }
                        }
                    }
                });

                //新增字段信息
                if (!CollectionUtils.isEmpty(command.getFieldList())){
                    command.getFieldList().forEach(mageFieldCommand -> {
                        AutoMageField autoField = new AutoMageField();
                        // New fields are flagged as system, as in add, with name and code built
                        // the same way.
                        autoField.setIsSystem(MageIsSystemEnum.YES.value);
                        autoField.setInterfaceId(command.getId());
                        autoField.setConstantPrivilegeModuleId(mageFieldCommand.getModuleId());
                        autoField.setConstantPrivilegeTermId(mageFieldCommand.getTermId());
                        //模块和术语实体
                        AutoMageConstantPrivilegeModule autoConstantPrivilegeModule = autoConstantPrivilegeModuleMapper.
                                selectByPrimaryKey(mageFieldCommand.getModuleId());
                        AutoMageConstantPrivilegeTerm autoConstantPrivilegeTerm = autoConstantPrivilegeTermMapper.
                                selectByPrimaryKey(mageFieldCommand.getTermId());
                        autoField.setName(autoConstantPrivilegeModule.getName()+autoConstantPrivilegeTerm.getName());
                        autoField.setCode(autoConstantPrivilegeModule.getCode().replace("-","_")+"_"+autoConstantPrivilegeTerm.getCode());
                        autoFieldMapper.insertSelective(autoField);
                    });
                }

            }else {
                // A null or empty request clears every field of the interface together with the
                // role settings of each.
                autoFields.forEach(autoField -> {
                    autoFieldMapper.deleteByPrimaryKey(autoField.getId());
                    AutoMageInterfaceInRoleHasFieldExample interfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
                    interfaceInRoleHasFieldExample.createCriteria().andFieldIdEqualTo(autoField.getId());
                    autoInterfaceInRoleHasFieldMapper.selectByExample(interfaceInRoleHasFieldExample)
                            .forEach(autoInterfaceInRoleHasField -> autoInterfaceInRoleHasFieldMapper.deleteByPrimaryKey(autoInterfaceInRoleHasField.getId()));
                });
            }

        }else {
            // With no stored fields every requested pair is inserted, built exactly as in add.
            if (!CollectionUtils.isEmpty(command.getFieldList())){
                command.getFieldList().forEach(mageFieldCommand -> {
                    AutoMageField autoField = new AutoMageField();
                    autoField.setConstantPrivilegeModuleId(mageFieldCommand.getModuleId());
                    autoField.setConstantPrivilegeTermId(mageFieldCommand.getTermId());
                    autoField.setInterfaceId(command.getId());
                    //模块和术语实体
                    AutoMageConstantPrivilegeModule autoConstantPrivilegeModule = autoConstantPrivilegeModuleMapper.
                            selectByPrimaryKey(mageFieldCommand.getModuleId());
                    AutoMageConstantPrivilegeTerm autoConstantPrivilegeTerm = autoConstantPrivilegeTermMapper.
                            selectByPrimaryKey(mageFieldCommand.getTermId());
                    autoField.setName(autoConstantPrivilegeModule.getName()+autoConstantPrivilegeTerm.getName());
                    autoField.setCode(autoConstantPrivilegeModule.getCode().replace("-","_")+"_"+autoConstantPrivilegeTerm.getCode());
                    autoField.setIsSystem(MageIsSystemEnum.YES.value);
                    autoFieldMapper.insertSelective(autoField);
                });
            }

        }

    }

    /**
     * Removes an interface and, by hand, the rows linked to it, all in one transaction so a
     * failure partway leaves nothing half deleted. No existence check is made before the deletes.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long id) {
        autoInterfaceMapper.deleteByPrimaryKey(id);

        //相关管理组件接口删除
        AutoMageComponentHasInterfaceExample autoComponentHasInterfaceExample = new AutoMageComponentHasInterfaceExample();
        autoComponentHasInterfaceExample.createCriteria().andInterfaceIdEqualTo(id);
        List<AutoMageComponentHasInterface> autoComponentHasInterfaces = autoComponentHasInterfaceMapper.selectByExample(autoComponentHasInterfaceExample);
        if (!CollectionUtils.isEmpty(autoComponentHasInterfaces)){
            autoComponentHasInterfaces.forEach(autoComponentHasInterface -> {
                autoComponentHasInterfaceMapper.deleteByPrimaryKey(autoComponentHasInterface.getId());
            });
        }

        //角色-组件-接口-可见范围的接口中间实体删除
        AutoMageInterfaceInRoleHasViewRangeExample autoInterfaceInRoleHasViewRangeExample = new AutoMageInterfaceInRoleHasViewRangeExample();
        autoInterfaceInRoleHasViewRangeExample.createCriteria().andInterfaceIdEqualTo(id);
        List<AutoMageInterfaceInRoleHasViewRange> autoInterfaceInRoleHasViewRanges = autoInterfaceInRoleHasViewRangeMapper.
                selectByExample(autoInterfaceInRoleHasViewRangeExample);
        if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasViewRanges)){
            autoInterfaceInRoleHasViewRanges.forEach(autoInterfaceInRoleHasViewRange -> {
                autoInterfaceInRoleHasViewRangeMapper.deleteByPrimaryKey(autoInterfaceInRoleHasViewRange.getId());
            });
        }

        // Role field settings are removed here by interface id and again below per field id, so a
        // row matching either key is removed.
        AutoMageInterfaceInRoleHasFieldExample autoInterfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
        autoInterfaceInRoleHasFieldExample.createCriteria().andInterfaceIdEqualTo(id);
        List<AutoMageInterfaceInRoleHasField> autoInterfaceInRoleHasFields = autoInterfaceInRoleHasFieldMapper.selectByExample(autoInterfaceInRoleHasFieldExample);
        if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasFields)){
            autoInterfaceInRoleHasFields.forEach(autoInterfaceInRoleHasField -> {
                autoInterfaceInRoleHasFieldMapper.deleteByPrimaryKey(autoInterfaceInRoleHasField.getId());
            });
        }

        AutoMageFieldExample autoFieldExample = new AutoMageFieldExample();
        autoFieldExample.createCriteria().andInterfaceIdEqualTo(id);
        List<AutoMageField> autoFields = autoFieldMapper.selectByExample(autoFieldExample);
        //FIELD表关联数据
        if (!CollectionUtils.isEmpty(autoFields)){
            // Each field row goes first, then the role settings that point at its id.
            autoFields.forEach(autoField -> {
                autoFieldMapper.deleteByPrimaryKey(autoField.getId());
                AutoMageInterfaceInRoleHasFieldExample interfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
                interfaceInRoleHasFieldExample.createCriteria().andFieldIdEqualTo(autoField.getId());
                List<AutoMageInterfaceInRoleHasField> interfaceInRoleHasFields = autoInterfaceInRoleHasFieldMapper.selectByExample(interfaceInRoleHasFieldExample);
                if (!CollectionUtils.isEmpty(interfaceInRoleHasFields)){
                    interfaceInRoleHasFields.forEach(autoInterfaceInRoleHasField -> {
                        autoInterfaceInRoleHasFieldMapper.deleteByPrimaryKey(autoInterfaceInRoleHasField.getId());
                    });
                }
            });
        }
    }

    /**
     * Builds, for one role and one component, every interface linked to the component with its
     * fields and that role's view range ids. A component whose links lead to no existing interface
     * yields null rather than an empty list.
     */
    @Override
    public List<MageInterfaceInComponentDTO> listInterface(Long roleId, Long componentId) {

        List<MageInterfaceInComponentDTO> mageInterfaceInComponentDTOS = new ArrayList<>();

        AutoMageComponentHasInterfaceExample autoComponentHasInterfaceExample = new AutoMageComponentHasInterfaceExample();
        autoComponentHasInterfaceExample.createCriteria().andComponentIdEqualTo(componentId);
        List<AutoMageComponentHasInterface> autoComponentHasInterfaces = autoComponentHasInterfaceMapper.
                selectByExample(autoComponentHasInterfaceExample);

        if (!CollectionUtils.isEmpty(autoComponentHasInterfaces)){
            autoComponentHasInterfaces.forEach(autoComponentHasInterface -> {
                MageInterfaceInComponentDTO mageInterfaceInComponentDTO = new MageInterfaceInComponentDTO();
                AutoMageInterface autoInterface = autoInterfaceMapper.selectByPrimaryKey(autoComponentHasInterface.getInterfaceId());
                // A link whose interface id has no row is skipped and adds nothing to the result.
                if (autoInterface != null){
                    BeanUtils.copyProperties(autoInterface, mageInterfaceInComponentDTO);

                    List<MageFieldInComponentDTO> fieldList = new ArrayList<>();

                    AutoMageFieldExample autoFieldExample = new AutoMageFieldExample();
                    autoFieldExample.createCriteria().andInterfaceIdEqualTo(autoComponentHasInterface.getInterfaceId());
                    List<AutoMageField> autoFields = autoFieldMapper.selectByExample(autoFieldExample);
                    if (!CollectionUtils.isEmpty(autoFields)){
                        autoFields.forEach(autoField -> {

                            MageFieldInComponentDTO mageFieldInComponentDTO = new MageFieldInComponentDTO();
                            BeanUtils.copyProperties(autoField, mageFieldInComponentDTO);

                            AutoMageInterfaceInRoleHasFieldExample interfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
                            interfaceInRoleHasFieldExample.createCriteria().andComponentIdEqualTo(componentId)
                                    .andRoleIdEqualTo(roleId)
                                    .andInterfaceIdEqualTo(autoComponentHasInterface.getInterfaceId())
                                    .andFieldIdEqualTo(autoField.getId());
                            List<AutoMageInterfaceInRoleHasField> interfaceInRoleHasFields = autoInterfaceInRoleHasFieldMapper.
                                    selectByExample(interfaceInRoleHasFieldExample);
                            // Each field takes this role's hidden, readonly and searchable flags;
                            // with no settings row the flags keep the DTO's defaults, and with
                            // several rows the last one read wins.
                            if (!CollectionUtils.isEmpty(interfaceInRoleHasFields)){
                                interfaceInRoleHasFields.forEach(interfaceInRoleHasField -> {
                                    mageFieldInComponentDTO.setIsHidden(interfaceInRoleHasField.getIsHidden());
                                    mageFieldInComponentDTO.setIsReadonly(interfaceInRoleHasField.getIsReadonly());
                                    mageFieldInComponentDTO.setIsSearchable(interfaceInRoleHasField.getIsSearchable());
                                });
                            }
                            fieldList.add(mageFieldInComponentDTO);
                        });
                    }
                    mageInterfaceInComponentDTO.setFieldList(fieldList);

                    AutoMageInterfaceInRoleHasViewRangeExample autoInterfaceInRoleHasViewRangeExample = new AutoMageInterfaceInRoleHasViewRangeExample();
                    autoInterfaceInRoleHasViewRangeExample.createCriteria().andRoleIdEqualTo(roleId)
                            .andComponentIdEqualTo(componentId)
                            .andInterfaceIdEqualTo(autoComponentHasInterface.getInterfaceId());
                    List<AutoMageInterfaceInRoleHasViewRange> autoInterfaceInRoleHasViewRanges = autoInterfaceInRoleHasViewRangeMapper.
                            selectByExample(autoInterfaceInRoleHasViewRangeExample);
                    // The list is always set, and is empty when the role has no view range for
                    // this interface in this component.
                    List<Long> viewRangeIdList = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasViewRanges)){
                        autoInterfaceInRoleHasViewRanges.forEach(autoInterfaceInRoleHasViewRange -> {
                            viewRangeIdList.add(autoInterfaceInRoleHasViewRange.getViewRangeId());
                        });
                    }
                    mageInterfaceInComponentDTO.setViewRangeIdList(viewRangeIdList);
                    mageInterfaceInComponentDTOS.add(mageInterfaceInComponentDTO);
                }
            });
        }
        if (CollectionUtils.isEmpty(mageInterfaceInComponentDTOS)){
            return null;
        }
        return mageInterfaceInComponentDTOS;
    }


    /**
     * A null or empty input gives an empty list, never null, so callers can iterate the result
     * directly.
     */
    private static List<MageInterfaceDTO> toInterfaceDtos(List<AutoMageInterface> autoInterfaces) {
        List<MageInterfaceDTO> mageInterfaceDTOS = new ArrayList<>();
        if (CollectionUtils.isEmpty(autoInterfaces)) {
            return mageInterfaceDTOS;
        }
        for (AutoMageInterface autoInterface : autoInterfaces) {
            mageInterfaceDTOS.add(toInterfaceDto(autoInterface));
        }
        return mageInterfaceDTOS;
    }

    /**
     * Copies properties by matching names; a null entity maps to null.
     */
    private static MageInterfaceDTO toInterfaceDto(AutoMageInterface autoInterface) {
        if (autoInterface == null) {
            return null;
        }
        MageInterfaceDTO mageInterfaceDTO = new MageInterfaceDTO();
        BeanUtils.copyProperties(autoInterface, mageInterfaceDTO);
        return mageInterfaceDTO;
    }

}
